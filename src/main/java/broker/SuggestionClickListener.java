/*
 * Callback that reports which suggestion position was clicked.
 */
package broker;

public interface SuggestionClickListener {
    void onSuggestionClick(int position);
}
