package deliveryBranch.pojo;

/**
 * Answer of the branch lists.
 */
public class DeliveryBranchResultObject extends auth.pojo.FinalResultObj<Data> {
}
