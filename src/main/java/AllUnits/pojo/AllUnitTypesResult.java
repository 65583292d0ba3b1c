/*
 * Holds the unit, dimension, temperature, truck, body, weight and transport-association type lists
 * that Gson parses from the all-units response. It is the type argument of FinalResultObj in the
 * service call. Every list starts null and keeps that value when its key is missing from the JSON,
 * so callers must check for null before iterating. Getters and setters store and return the list
 * reference itself, with no copy and no checks.
 */
package AllUnits.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllUnitTypesResult {
    @SerializedName("all_unit_types")
    @Expose
    private List<AllUnitType> allUnitTypes = null;
    @SerializedName("all_dimension_types")
    @Expose
    private List<AllDimensionType> allDimensionTypes = null;
    @SerializedName("all_temperature_types")
    @Expose
    private List<AllTemperatureType> allTemperatureTypes = null;
    @SerializedName("all_truck_types")
    @Expose
    private List<AllTruckType> allTruckTypes = null;
    @SerializedName("all_body_types")
    @Expose
    private List<AllBodyType> allBodyTypes = null;
    @SerializedName("all_weight_types")
    @Expose
    private List<AllWeightType> allWeightTypes = null;
    /**
     * Typed as List<Object>, so Gson fills it with its generic maps, lists, strings, booleans or
     * Doubles rather than a model class; a JSON number 3, for example, arrives as 3.0.
     */
    @SerializedName("all_transport_association_types")
    @Expose
    private List<Object> allTransportAssociationTypes = null;

    /**
     * Callers that change the returned list change it for every other holder of this object.
     */
    public List<AllUnitType> getAllUnitTypes() {
        return allUnitTypes;
    }

    public void setAllUnitTypes(List<AllUnitType> allUnitTypes) {
        this.allUnitTypes = allUnitTypes;
    }

    public List<AllDimensionType> getAllDimensionTypes() {
        return allDimensionTypes;
    }

    public void setAllDimensionTypes(List<AllDimensionType> allDimensionTypes) {
        this.allDimensionTypes = allDimensionTypes;
    }

    public List<AllTemperatureType> getAllTemperatureTypes() {
        return allTemperatureTypes;
    }

    public void setAllTemperatureTypes(List<AllTemperatureType> allTemperatureTypes) {
        this.allTemperatureTypes = allTemperatureTypes;
    }

    public List<AllTruckType> getAllTruckTypes() {
        return allTruckTypes;
    }

    public void setAllTruckTypes(List<AllTruckType> allTruckTypes) {
        this.allTruckTypes = allTruckTypes;
    }

    public List<AllBodyType> getAllBodyTypes() {
        return allBodyTypes;
    }

    public void setAllBodyTypes(List<AllBodyType> allBodyTypes) {
        this.allBodyTypes = allBodyTypes;
    }

    public List<AllWeightType> getAllWeightTypes() {
        return allWeightTypes;
    }

    public void setAllWeightTypes(List<AllWeightType> allWeightTypes) {
        this.allWeightTypes = allWeightTypes;
    }

    public List<Object> getAllTransportAssociationTypes() {
        return allTransportAssociationTypes;
    }

    public void setAllTransportAssociationTypes(List<Object> allTransportAssociationTypes) {
        this.allTransportAssociationTypes = allTransportAssociationTypes;
    }

}
