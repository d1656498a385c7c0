/*
 * Mutable request object carrying profile values as strings plus an album list of strings; every
 * field starts null and is filled through public fields or setters. Each getter turns null into an
 * empty string, or into a new empty list for album, so callers reading through getters never see
 * null while the fields themselves keep it. toString instead prints the raw field values, so unset
 * fields show as null there.
 */
package com.pelviza.live.blinddate.entity;

import java.util.ArrayList;
import java.util.List;

public class EditUserInfoRequest {
    /**
     * Age is held as a String like every other scalar field here; this class does no parsing or
     * range checking.
     */
    public String age;

    /**
     * The list is stored by reference as passed to setAlbum or assigned directly, so later changes
     * by the caller show through here.
     */
    public List<String> album;

    public String avatarUrl;

    /**
     * Birthday and age are independent fields; nothing in this class derives one from the other or
     * checks that they agree.
     */
    public String birthday;

    public String blood;

    public String charmBodyPart;

    public String city;

    public String education;

    /**
     * The friend-prefixed fields run parallel to age, city, education, height and monthIncome, and
     * each is stored and read on its own.
     */
    public String friendAge;

    public String friendCity;

    public String friendEducation;

    public String friendHeight;

    public String friendMonthIncome;

    public String height;

    public String hometown;

    public String house;

    public String job;

    public String liveBeforeMarry;

    public String liveWithParent;

    public String monthIncome;

    public String nickName;

    public String sex;

    public String signature;

    public String wedding;

    public String getAge() {
        // Like every String getter below, null becomes an empty string; an explicitly set empty
        // string reads the same, so the two cannot be told apart through getters.
        return age == null ? "" : age;
    }

    public List<String> getAlbum() {
        // A null album returns a new empty ArrayList on each call without storing it, so items
        // added to that result are lost; a non-null album is returned itself, so edits to it
        // change this request.
        return album == null ? new ArrayList<>() : album;
    }

    public String getAvatarUrl() {
        return avatarUrl == null ? "" : avatarUrl;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public String getBlood() {
        return blood == null ? "" : blood;
    }

    public String getCharmBodyPart() {
        return charmBodyPart == null ? "" : charmBodyPart;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getEducation() {
        return education == null ? "" : education;
    }

    public String getFriendAge() {
        return friendAge == null ? "" : friendAge;
    }

    public String getFriendCity() {
        return friendCity == null ? "" : friendCity;
    }

    public String getFriendEducation() {
        return friendEducation == null ? "" : friendEducation;
    }

    public String getFriendHeight() {
        return friendHeight == null ? "" : friendHeight;
    }

    public String getFriendMonthIncome() {
        return friendMonthIncome == null ? "" : friendMonthIncome;
    }

    public String getHeight() {
        return height == null ? "" : height;
    }

    public String getHometown() {
        return hometown == null ? "" : hometown;
    }

    public String getHouse() {
        return house == null ? "" : house;
    }

    public String getJob() {
        return job == null ? "" : job;
    }

    public String getLiveBeforeMarry() {
        return liveBeforeMarry == null ? "" : liveBeforeMarry;
    }

    public String getLiveWithParent() {
        return liveWithParent == null ? "" : liveWithParent;
    }

    public String getMonthIncome() {
        return monthIncome == null ? "" : monthIncome;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public String getSignature() {
        return signature == null ? "" : signature;
    }

    public String getWedding() {
        return wedding == null ? "" : wedding;
    }

    public void setAge(String age) {
        // Setters store values exactly as given, including null, with no validation or trimming.
        this.age = age;
    }

    public void setAlbum(List<String> album) {
        // Passing null is allowed and makes getAlbum return an empty list again.
        this.album = album;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBlood(String blood) {
        this.blood = blood;
    }

    public void setCharmBodyPart(String charmBodyPart) {
        this.charmBodyPart = charmBodyPart;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setFriendAge(String friendAge) {
        this.friendAge = friendAge;
    }

    public void setFriendCity(String friendCity) {
        this.friendCity = friendCity;
    }

    public void setFriendEducation(String friendEducation) {
        this.friendEducation = friendEducation;
    }

    public void setFriendHeight(String friendHeight) {
        this.friendHeight = friendHeight;
    }

    public void setFriendMonthIncome(String friendMonthIncome) {
        this.friendMonthIncome = friendMonthIncome;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setLiveBeforeMarry(String liveBeforeMarry) {
        this.liveBeforeMarry = liveBeforeMarry;
    }

    public void setLiveWithParent(String liveWithParent) {
        this.liveWithParent = liveWithParent;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setWedding(String wedding) {
        this.wedding = wedding;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so nulls print as null.
        // height and sex are printed without quotes while the other strings are quoted, album uses
        // the list's own toString, and entries follow their own order rather than declaration
        // order.
        return "EditUserInfoRequest{" +
                "city='" + city + '\'' +
                ", signature='" + signature + '\'' +
                ", birthday='" + birthday + '\'' +
                ", house='" + house + '\'' +
                ", height=" + height +
                ", age='" + age + '\'' +
                ", education='" + education + '\'' +
                ", nickName='" + nickName + '\'' +
                ", sex=" + sex +
                ", wedding='" + wedding + '\'' +
                ", liveBeforeMarry='" + liveBeforeMarry + '\'' +
                ", liveWithParent='" + liveWithParent + '\'' +
                ", blood='" + blood + '\'' +
                ", job='" + job + '\'' +
                ", monthIncome='" + monthIncome + '\'' +
                ", charmBodyPart='" + charmBodyPart + '\'' +
                ", album=" + album +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", hometown='" + hometown + '\'' +
                ", friendCity='" + friendCity + '\'' +
                ", friendAge='" + friendAge + '\'' +
                ", friendHeight='" + friendHeight + '\'' +
                ", friendEducation='" + friendEducation + '\'' +
                ", friendMonthIncome='" + friendMonthIncome + '\'' +
                '}';
    }
}
