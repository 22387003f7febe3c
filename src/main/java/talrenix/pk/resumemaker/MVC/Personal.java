/*
 * Holds the twelve strings of a CV's personal section, all set at once by the constructor and only
 * read afterwards, through one getter each. Nothing is validated, so empty or null values pass
 * straight through to whatever displays them.
 */
package talrenix.pk.resumemaker.MVC;

/**
 * The personal details of a CV, as SingleResumeOne reads them from TemplateCatagory.personals.
 */
public class Personal {
    private String fullname;
    private String fatherName;
    /**
     * DOB is kept as the typed text, not as a date, so its format is whatever the user entered.
     */
    private String DOB;
    private String address;
    private String nationality;
    private String NIC;
    private String maritalStatus;
    private String religion;
    private String phone;
    private String email;
    private String website;
    private String careerobjective;

    /**
     * All twelve parameters are strings, so the compiler cannot catch two swapped arguments.
     * Callers must keep the order from fullname through careerobjective exactly as declared.
     */
    public Personal(String fullname, String fatherName, String DOB, String address, String nationality, String NIC,
                    String maritalStatus, String religion, String phone, String email, String website, String careerobjective) {
        this.fullname = fullname;
        this.fatherName = fatherName;
        this.DOB = DOB;
        this.address = address;
        this.nationality = nationality;
        this.NIC = NIC;
        this.maritalStatus = maritalStatus;
        this.religion = religion;
        this.phone = phone;
        this.email = email;
        this.website = website;
        this.careerobjective = careerobjective;
    }

    public String getFullname() {
        return fullname;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getDOB() {
        return DOB;
    }

    public String getAddress() {
        return address;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNIC() {
        return NIC;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getReligion() {
        return religion;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getCareerobjective() {
        return careerobjective;
    }
}
