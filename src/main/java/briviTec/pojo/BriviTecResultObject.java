package briviTec.pojo;

/**
 * Answer of the branch lists.
 */
public class BriviTecResultObject extends auth.pojo.FinalResultObj<Data> {
}
