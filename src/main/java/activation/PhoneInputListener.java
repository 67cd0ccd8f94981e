package activation;

import app.activation.Region;

/**
 * A screen that takes the region picked in the country chooser (the chooser hands the region to
 * its parent fragment when that parent is such a listener).
 */
public interface PhoneInputListener {
    void applyRegion(Region region);
}
