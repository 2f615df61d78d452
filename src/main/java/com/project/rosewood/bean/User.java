/*
 * Carries one guest profile as plain string fields plus a list of preferences, which Gson maps
 * through the SerializedName keys. Two constructors fill it from other shapes. One copies a Userbd
 * row field by field and converts each Preferencebd into a Preference. The other reads the same
 * keys out of an untyped Map and builds each Preference from a nested Map. Both constructors
 * append to the list that the field initializer has already created, and the getters and setters
 * then expose each value unchanged.
 */
package com.project.rosewood.bean;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class User {
    /**
     * Being static and final, this value is shared by all instances and stays 1; getId reports it.
     */
    @DatabaseField(generatedId = true)
    private static final int id = 1;
    @SerializedName("address")
    private String address;
    @SerializedName("birthDay")
    private String birthDay;
    @SerializedName("bookingType")
    private String bookingType;
    @SerializedName("city")
    private String city;
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("country")
    private String country;
    @SerializedName("email")
    private String email;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("gender")
    private String gender;
    @SerializedName("guestType")
    private String guestType;
    @SerializedName("id_guest")
    private String id_guest;
    @SerializedName("insert_Date")
    private String insert_Date;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("memberLogin")
    private String memberLogin;
    @SerializedName("nationality")
    private String nationality;
    @SerializedName("password")
    private String password;
    @SerializedName("phone")
    private String phone;
    @SerializedName("salut")
    private String salut;
    @SerializedName("zip_code")
    private String zip_code;
    /**
     * Starts as an empty ArrayList so the constructors can add to it directly. Field initializers
     * run before a constructor body, so the list already exists when either loop appends.
     */
    @SerializedName("preferences")
    List<Preference> preferences = new ArrayList<Preference>();

    /**
     * Copies each field through its matching Userbd getter, so a null there stays null here. The
     * preferences end up as new Preference objects rather than the Preferencebd rows themselves.
     */
    public User(Userbd userbd) {
        address = userbd.getAddress();
        birthDay = userbd.getBirthDay();
        bookingType = userbd.getBookingType();
        city = userbd.getCity();
        companyName = userbd.getCompanyName();
        country = userbd.getCountry();
        email = userbd.getEmail();
        firstName = userbd.getFirstName();
        gender = userbd.getGender();
        guestType = userbd.getGuestType();
        id_guest = userbd.getId_guest();
        insert_Date = userbd.getInsert_Date();
        lastName = userbd.getLastName();
        memberLogin = userbd.getMemberLogin();
        nationality = userbd.getNationality();
        password = userbd.getPassword();
        phone = userbd.getPhone();
        salut = userbd.getSalut();
        zip_code = userbd.getZip_code();
        // Converts rows in the order getCol_preferences returns them; an empty collection leaves
        // preferences empty, while a null one makes the enhanced for throw NullPointerException.
        for (Preferencebd preferencebd : userbd.getCol_preferences()) {
            Preference preference = new Preference(preferencebd);
            preferences.add(preference);
        }
    }

    public User(Map map) {
        address = (String) map.get("address");
        birthDay = (String) map.get("birthDay");
        bookingType = (String) map.get("bookingType");
        city = (String) map.get("city");
        companyName = (String) map.get("companyName");
        country = (String) map.get("country");
        email = (String) map.get("email");
        firstName = (String) map.get("firstName");
        gender = (String) map.get("gender");
        guestType = (String) map.get("guestType");
        id_guest = (String) map.get("id_guest");
        insert_Date = (String) map.get("insert_Date");
        lastName = (String) map.get("lastName");
        memberLogin = (String) map.get("memberLogin");
        nationality = (String) map.get("nationality");
        password = (String) map.get("password");
        phone = (String) map.get("phone");
        salut = (String) map.get("salut");
        zip_code = (String) map.get("zip_code");
        // Writes the raw preferences value to the debug log under the tag responseresponse before
        // the cast; String.valueOf prints null when the key is absent.
        Log.d("responseresponse", String.valueOf(map.get("preferences")));
        // Each element must itself be a Map. Each one becomes a Preference, and list order is
        // kept; a missing or null "preferences" leaves the list empty.
        List<Map> list = (List<Map>) map.get("preferences");
        for (int i = 0; list != null && i < list.size(); i++) {
            preferences.add(new Preference(list.get(i)));
        }
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGuestType() {
        return guestType;
    }

    public void setGuestType(String guestType) {
        this.guestType = guestType;
    }

    public String getId_guest() {
        return id_guest;
    }

    public void setId_guest(String id_guest) {
        this.id_guest = id_guest;
    }

    public String getInsert_Date() {
        return insert_Date;
    }

    public void setInsert_Date(String insert_Date) {
        this.insert_Date = insert_Date;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMemberLogin() {
        return memberLogin;
    }

    public void setMemberLogin(String memberLogin) {
        this.memberLogin = memberLogin;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSalut() {
        return salut;
    }

    public void setSalut(String salut) {
        this.salut = salut;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this User.
     */
    public List<Preference> getPreferences() {
        return preferences;
    }

    /**
     * Stores the argument as given, so later changes to that list show up here, and a null makes
     * toString print preferences=null.
     */
    public void setPreferences(List<Preference> preferences) {
        this.preferences = preferences;
    }

    /**
     * Builds one line with every string field quoted in declaration order, then the preference
     * list rendered by its own toString; a null field shows as city='null', for example.
     */
    @Override
    public String toString() {
        return "User{" +
                "address='" + address + '\'' +
                ", birthDay='" + birthDay + '\'' +
                ", bookingType='" + bookingType + '\'' +
                ", city='" + city + '\'' +
                ", companyName='" + companyName + '\'' +
                ", country='" + country + '\'' +
                ", email='" + email + '\'' +
                ", firstName='" + firstName + '\'' +
                ", gender='" + gender + '\'' +
                ", guestType='" + guestType + '\'' +
                ", id_guest='" + id_guest + '\'' +
                ", insert_Date='" + insert_Date + '\'' +
                ", lastName='" + lastName + '\'' +
                ", memberLogin='" + memberLogin + '\'' +
                ", nationality='" + nationality + '\'' +
                ", password='" + password + '\'' +
                ", phone='" + phone + '\'' +
                ", salut='" + salut + '\'' +
                ", zip_code='" + zip_code + '\'' +
                ", preferences=" + preferences +
                '}';
    }

    /**
     * Returns the static constant, so every User reports 1.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
    }
}
