// Stand-in for the SpinerDialog library (not served here): told which item was picked.
package in.galaxyofandroid.spinerdialog;

public interface OnSpinerItemClick {
    /** position is the item's index in the list given to SpinnerDialog, whatever the filter. */
    void onClick(String item, int position);
}
