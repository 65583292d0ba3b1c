package custom;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list layout made without a context, so that screens can keep it in a field.
 */
public class CustomLayoutManager extends LinearLayoutManager {

    public CustomLayoutManager() {
        super(null);
    }
}
