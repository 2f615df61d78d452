// Stand-in for ss.com.bannerslider.banners.Banner (library not served by any registry): one slide,
// an image resource.
package ss.com.bannerslider.banners;

import java.io.Serializable;

public class Banner implements Serializable {

    private final int drawable;

    public Banner(int drawable) {
        this.drawable = drawable;
    }

    public int getDrawable() {
        return drawable;
    }
}
