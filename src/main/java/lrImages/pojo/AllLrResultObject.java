/*
 * A result wrapper whose data is the lr_images_data container.
 */
package lrImages.pojo;

import auth.pojo.FinalResultObj;

public class AllLrResultObject extends FinalResultObj<Data> {
}
