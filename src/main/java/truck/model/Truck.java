/*
 * Holds one truck search result as Gson maps it from JSON: its pk, number, type and blacklist
 * executant object, each reached through plain getters and setters.
 */
package truck.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import driver.model.BlacklistExecutant;

import tripDetails.pojo.TruckTypePojo;

public class Truck {

    @SerializedName("pk")
    @Expose
    private Integer pk;

    @SerializedName("truck_number")
    @Expose
    private String truckNumber;

    @SerializedName("truck_type")
    @Expose
    private TruckTypePojo truckType;

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getTruckNumber() {
        return truckNumber;
    }

    public void setTruckNumber(String truckNumber) {
        this.truckNumber = truckNumber;
    }

    public TruckTypePojo getTruckType() {
        return truckType;
    }

    public void setTruckType(TruckTypePojo truckType) {
        this.truckType = truckType;
    }

    public BlacklistExecutant getBlacklistExecutant() {
        return blacklistExecutant;
    }

    public void setBlacklistExecutant(BlacklistExecutant blacklistExecutant) {
        this.blacklistExecutant = blacklistExecutant;
    }

    /**
     * Declared after the accessors. Gson maps fields by their annotations, not by their order, so
     * its place in the class does not matter.
     */
    @SerializedName("blacklist_executant")
    @Expose
    private BlacklistExecutant blacklistExecutant;

}
