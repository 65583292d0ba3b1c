package AllUnits.pojo;

/**
 * One entry of all_units.
 */
public class AllBodyType extends AllUnitType {
}
