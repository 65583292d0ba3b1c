/*
 * Empty Gson target: an object under goods_weight_units is read and its keys dropped.
 */
package tripDetails.pojo;

public class GoodsWeightUnits {
}
