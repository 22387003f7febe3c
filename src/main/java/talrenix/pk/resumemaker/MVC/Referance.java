/*
 * Holds one reference's name, designation, phone, email and organisation as five strings, set once
 * and read through matching getters.
 */
package talrenix.pk.resumemaker.MVC;

/**
 * One reference. Stored under TemplateCatagory.RefKey.
 */
public class Referance {
    private String referanceName;
    /**
     * The field and its getter getRaferanceDesignation share this spelling, so code that reads it
     * must use the spelling as it stands.
     */
    private String raferanceDesignation;
    private String referancePhone;
    /**
     * Phone and email are stored as typed, with no format check.
     */
    private String referanceEmail;
    private String referanceOrginization;

    public Referance(String referanceName, String raferanceDesignation, String referancePhone, String referanceEmail, String referanceOrginization) {
        this.referanceName = referanceName;
        this.raferanceDesignation = raferanceDesignation;
        this.referancePhone = referancePhone;
        this.referanceEmail = referanceEmail;
        this.referanceOrginization = referanceOrginization;
    }

    public String getReferanceName() {
        return referanceName;
    }

    public String getRaferanceDesignation() {
        return raferanceDesignation;
    }

    public String getReferancePhone() {
        return referancePhone;
    }

    public String getReferanceEmail() {
        return referanceEmail;
    }

    public String getReferanceOrginization() {
        return referanceOrginization;
    }
}
