package AllUnits.pojo;

/**
 * One entry of all_units.
 */
public class AllTruckType extends AllUnitType {
}
