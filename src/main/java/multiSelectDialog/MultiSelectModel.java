package multiSelectDialog;

/**
 * One row of the multi-select dialog: an e-way bill with its parties and places.
 */
public class MultiSelectModel {

    private Integer id;
    private String name;
    private String fromTrdName;
    private String toTrdName;
    private String fromPlace;
    private String toPlace;
    private String docNo;

    public MultiSelectModel(Integer id, String name, String fromTrdName, String toTrdName, String fromPlace, String toPlace, String docNo) {
        this.id = id;
        this.name = name;
        this.fromTrdName = fromTrdName;
        this.toTrdName = toTrdName;
        this.fromPlace = fromPlace;
        this.toPlace = toPlace;
        this.docNo = docNo;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The second line of the row. */
    public String getDetails() {
        return fromTrdName + " (" + fromPlace + ") -> " + toTrdName + " (" + toPlace + ")\nDoc No: " + docNo;
    }
}
