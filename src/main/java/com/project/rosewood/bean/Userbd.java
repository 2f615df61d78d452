/*
 * ORMLite entity mirroring a member. The User constructor copies every profile field as-is into a
 * column and wraps each Preference in a Preferencebd, while the no-argument constructor lets
 * ORMLite create instances when reading rows. id is generated by the database on insert, so it
 * stays 0 on objects built from a User until they are stored. The preference collection is a
 * ForeignCollectionField, which ORMLite links to Preferencebd rows through a Userbd foreign field
 * on that class.
 */
package com.project.rosewood.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stored form of User (one row per signed-in member); its preferences live in a foreign collection.
 */
public class Userbd {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String address;
    @DatabaseField
    private String birthDay;
    @DatabaseField
    private String bookingType;
    @DatabaseField
    private String city;
    @DatabaseField
    private String companyName;
    @DatabaseField
    private String country;
    @DatabaseField
    private String email;
    @DatabaseField
    private String firstName;
    @DatabaseField
    private String gender;
    @DatabaseField
    private String guestType;
    @DatabaseField
    private String id_guest;
    @DatabaseField
    private String insert_Date;
    @DatabaseField
    private String lastName;
    @DatabaseField
    private String memberLogin;
    @DatabaseField
    private String nationality;
    @DatabaseField
    private String password;
    @DatabaseField
    private String phone;
    @DatabaseField
    private String salut;
    @DatabaseField
    private String zip_code;

    /**
     * Objects built by the User constructor hold an ArrayList here; rows read back by ORMLite get
     * a collection that ORMLite supplies instead.
     */
    @ForeignCollectionField
    private Collection<Preferencebd> col_preferences;

    /**
     * Required by ORMLite, which creates the object before setting its fields from a row.
     */
    public Userbd() {
    }

    /**
     * Copies the User field by field with no conversion, so null values stay null; nothing is
     * written to the database here.
     */
    public Userbd(User user) {
        address = user.getAddress();
        birthDay = user.getBirthDay();
        bookingType = user.getBookingType();
        city = user.getCity();
        companyName = user.getCompanyName();
        country = user.getCountry();
        email = user.getEmail();
        firstName = user.getFirstName();
        gender = user.getGender();
        guestType = user.getGuestType();
        id_guest = user.getId_guest();
        insert_Date = user.getInsert_Date();
        lastName = user.getLastName();
        memberLogin = user.getMemberLogin();
        nationality = user.getNationality();
        password = user.getPassword();
        phone = user.getPhone();
        salut = user.getSalut();
        zip_code = user.getZip_code();
        // A fresh list each time, so the Preferencebd copies belong to this Userbd alone.
        // getPreferences must not return null, or the loop throws NullPointerException; an empty
        // list leaves this collection empty.
        col_preferences = new ArrayList<>();
        for (Preference preference : user.getPreferences()) {
            col_preferences.add(new Preferencebd(preference));
        }
    }

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getCity() {
        return city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getGuestType() {
        return guestType;
    }

    public String getId_guest() {
        return id_guest;
    }

    public String getInsert_Date() {
        return insert_Date;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMemberLogin() {
        return memberLogin;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getSalut() {
        return salut;
    }

    public String getZip_code() {
        return zip_code;
    }

    public Collection<Preferencebd> getCol_preferences() {
        return col_preferences;
    }
}
