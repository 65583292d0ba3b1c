/*
 * Sets up the process when the app starts. It enables multidex, swaps the typeface registered as
 * "SERIF" for a font from the assets, and registers a Glide-backed image loader. The drawer
 * library then uses that loader for its images and placeholders.
 */
package custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerUIUtils;
import com.mikepenz.materialize.R;

public class CustomApplication extends MultiDexApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, in attachBaseContext. That is before onCreate or any
        // class from a secondary dex file is loaded.
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs in onCreate, before any activity exists, so every view that asks for the SERIF
        // family gets the asset font from the start.
        TypeFaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Montserrat-Regular.ttf"); // font from assets

        //initialize and create the image loader logic
        DrawerImageLoader.init(new AbstractDrawerImageLoader() {
            @Override
            public void set(ImageView imageView, Uri uri, Drawable placeholder, String tag) {
                // Glide loads the uri asynchronously and shows the placeholder the drawer library
                // passes in until the image arrives.
                Glide.with(imageView.getContext()).load(uri).placeholder(placeholder).into(imageView);
            }

            @Override
            public void cancel(ImageView imageView) {
                Glide.with(imageView.getContext());
            }

            // Picks a placeholder by tag. PROFILE gets the library's default, ACCOUNT_HEADER a
            // 56dp block filled with the primary colour, and "customUrlItem" a 56dp red block. Any
            // other tag, including null, falls through to the superclass.
            @Override
            public Drawable placeholder(Context ctx, String tag) {
                //define different placeholders for different imageView targets
                //default tags are accessible via the DrawerImageLoader.Tags
                //custom ones can be checked via string
                if (DrawerImageLoader.Tags.PROFILE.name().equals(tag)) {
                    return DrawerUIUtils.getPlaceHolder(ctx);
                } else if (DrawerImageLoader.Tags.ACCOUNT_HEADER.name().equals(tag)) {
                    return new IconicsDrawable(ctx).iconText(" ").backgroundColorRes(R.color.primary).sizeDp(56);
                } else if ("customUrlItem".equals(tag)) {
                    return new IconicsDrawable(ctx).iconText(" ").backgroundColorRes(com.mikepenz.materialdrawer.R.color.md_red_500).sizeDp(56);
                }

                //other tags use the default placeholder

                return super.placeholder(ctx, tag);
            }
        });



    }


}
