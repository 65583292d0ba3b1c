package AllUnits.pojo;

/**
 * One entry of all_units.
 */
public class AllDimensionType extends AllUnitType {
}
