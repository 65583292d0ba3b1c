package AllUnits.pojo;

/**
 * One entry of all_units.
 */
public class AllTemperatureType extends AllUnitType {
}
