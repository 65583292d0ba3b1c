package dispatch.model;

import lrImages.pojo.CheckAfterLrImagePojo;

/**
 * The trip-details check answers as the after-LR-image check does.
 */
public class CheckDetailsPojo extends CheckAfterLrImagePojo {
}
