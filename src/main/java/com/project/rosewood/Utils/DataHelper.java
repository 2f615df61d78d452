/*
 * Keeps one shared, lazily created object that carries app-wide state between screens: loaded
 * content lists (restaurants, spas, rooms, events, notifications and more), the guest's current
 * booking choices, two independent sign-in flags and the three sqlite repositories. Every member
 * is a plain field with a getter and setter that store and return the reference itself, so a
 * caller that changes a returned list changes what every other caller sees. Nothing here is saved
 * to storage; the state lasts only as long as the instance. initDB must run before the repository
 * getters return anything but null.
 */
package com.project.rosewood.Utils;

import android.content.Context;

import com.project.rosewood.bean.Attraction;
import com.project.rosewood.bean.Booking_hotel;
import com.project.rosewood.bean.Booking_restaurant;
import com.project.rosewood.bean.Country;
import com.project.rosewood.bean.DayEvents;
import com.project.rosewood.bean.FacebookEvent;
import com.project.rosewood.bean.GuestMessage;
import com.project.rosewood.bean.HotelInfo;
import com.project.rosewood.bean.ItemGallery;
import com.project.rosewood.bean.MonarClub;
import com.project.rosewood.bean.MystayUser;
import com.project.rosewood.bean.MystayViewBill;
import com.project.rosewood.bean.Notif;
import com.project.rosewood.bean.Occasions;
import com.project.rosewood.bean.OffresPromotions;
import com.project.rosewood.bean.ReservationId;
import com.project.rosewood.bean.Restaurant;
import com.project.rosewood.bean.RoomModel;
import com.project.rosewood.bean.SenseOf;
import com.project.rosewood.bean.ServiceDirectory;
import com.project.rosewood.bean.Spa;
import com.project.rosewood.bean.User;
import com.project.rosewood.bean.Wellness;
import com.project.rosewood.bean.other.Room101;
import com.project.rosewood.sqlite.DatabaseManager;
import com.project.rosewood.sqlite.Preferencerepo;
import com.project.rosewood.sqlite.Userrepo;
import com.project.rosewood.sqlite.ValPreferencerepo;

import java.util.List;
import java.util.Map;

public class DataHelper {
    /**
     * Stays null until the first getInstance or setInstance call; replacing it through setInstance
     * means later callers no longer see any value held by the old object.
     */
    private static DataHelper instance = null;
    /**
     * Each list field starts as null, not empty, so callers must check for null before iterating
     * if the matching setter may not have run yet.
     */
    private List<ItemGallery> itemGallery;
    private List<Attraction> attractions;
    private List<SenseOf> senseOf;
    private List<MonarClub> monarClub;
    private List<ServiceDirectory> serviceDirectories;
    private List<Country> mListOfCountries;
    private List<RoomModel> roomModels;
    /**
     * The one room model currently chosen, kept apart from the roomModels list; nothing here
     * checks that it belongs to that list.
     */
    private RoomModel roomModel;
    /**
     * Guest counts for the booking in progress; adults and children default to 0, and no setter
     * rejects negative values.
     */
    private int adults;
    private int children;
    /**
     * Reservation ids and hotel bookings are stored in separate lists; setting one leaves the
     * other untouched, so callers must keep them matched.
     */
    private List<ReservationId> reservationIds;
    private List<Booking_hotel> bookings;
    private int rooms;
    private String videotobeshared;
    private List<Restaurant> restaurants;
    /**
     * Index into restaurants for the item being shown; it defaults to 0 and is never checked
     * against the list size, so callers must keep it below restaurants.size() themselves.
     */
    private int currentRestaurantPosition;
    /**
     * Room dining entries reuse the Restaurant type but are stored in a list separate from
     * restaurants.
     */
    private List<Restaurant> roomDinnings;
    private List<Spa> spas;
    private List<OffresPromotions> offresPromotionses;
    private List<Wellness> wellness;
    private List<Occasions> occasions;
    private List<HotelInfo> hotelinfos;
    /**
     * Room models grouped under a string key; the map is stored exactly as given, so the grouping
     * is whatever the caller built.
     */
    private Map<String, List<RoomModel>> roomModelsGrouped;
    private List<DayEvents> dayEvents;
    private List<Booking_restaurant> bookings_res;
    private List<FacebookEvent> facebookEvents;

    public List<Boolean> getListBooleenStatus() {
        return listBooleenStatus;
    }

    public void setListBooleenStatus(List<Boolean> listBooleenStatus) {
        this.listBooleenStatus = listBooleenStatus;
    }

    /**
     * Has no access modifier, so other classes in this package can read and replace it directly,
     * bypassing the two accessors above; it starts as null.
     */
    List<Boolean> listBooleenStatus;

    /**
     * A single DayEvents entry, distinct from the dayEvents list; setEvents and getEvents touch
     * only this field.
     */
    private DayEvents events;

    private List<Notif> notifications;

    /**
     * Name of the screen to open next, kept as a free string with no check against any known set
     * of values.
     */
    private String nextScreen;

    /**
     * Returns the general User, a separate object from the MystayUser returned by getMyStayUser.
     */
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * myStayUser and user are separate objects; setting either one here changes neither the other
     * user nor any sign-in flag.
     */
    private MystayUser myStayUser;
    private User user;
    /**
     * signedIn and myStaySignedIn are independent flags: setting one never changes the other, and
     * both start false.
     */
    private boolean signedIn;
    private boolean myStaySignedIn = false;

    private MystayViewBill mystayViewBill;

    private String myStayCaller;

    public MystayUser getMyStayUser() {
        return myStayUser;
    }

    public void setMyStayUser(MystayUser myStayUser) {
        this.myStayUser = myStayUser;
    }

    public boolean isMyStaySignedIn() {
        return myStaySignedIn;
    }

    public void setMyStaySignedIn(boolean myStaySignedIn) {
        this.myStaySignedIn = myStaySignedIn;
    }

    public void setSignedIn(boolean signedIn) {
        this.signedIn = signedIn;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    /**
     * Private, so outside this class new instances come only from getInstance; setInstance can
     * still swap in an object obtained earlier.
     */
    private DataHelper() {
    }

    /**
     * The three repositories stay null until initDB or their setters run.
     */
    private Preferencerepo pRepo;

    private Userrepo uRepo;

    private ValPreferencerepo vRepo;

    public Userrepo getuRepo() {
        return uRepo;
    }

    public void setuRepo(Userrepo uRepo) {
        this.uRepo = uRepo;
    }

    public Preferencerepo getpRepo() {
        return pRepo;
    }

    public void setpRepo(Preferencerepo pRepo) {
        this.pRepo = pRepo;
    }

    public void setvRepo(ValPreferencerepo vRepo) {
        this.vRepo = vRepo;
    }

    public ValPreferencerepo getvRepo() {
        return vRepo;
    }

    /**
     * Replaces the shared object; passing null makes the next getInstance build a fresh one with
     * every field back at its default.
     */
    public static void setInstance(DataHelper instance) {
        DataHelper.instance = instance;
    }

    /**
     * Creates the object on first use through a plain null check and returns that same object on
     * each later call until setInstance changes it.
     */
    public static DataHelper getInstance() {
        if (instance == null) {
            instance = new DataHelper();
        }
        return instance;
    }

    /**
     * Holds the countries stored by DataParser.fillCountriesList, which saves its list even when
     * parsing stops early, so it may hold fewer entries than the asset.
     */
    public List<Country> getmListOfCountries() {
        return mListOfCountries;
    }

    public void setmListOfCountries(List<Country> mListOfCountries) {
        this.mListOfCountries = mListOfCountries;
    }

    /**
     * @return the restaurants
     */
    public List<Restaurant> getRestaurants() {
        return restaurants;
    }

    /**
     * @param restaurants
     *            the restaurants to set
     */
    public void setRestaurants(List<Restaurant> restaurants) {
        this.restaurants = restaurants;
    }

    /**
     * @return the currentRestaurantPosition
     */
    public int getCurrentRestaurantPosition() {
        return currentRestaurantPosition;
    }

    /**
     * @param currentRestaurantPosition
     *            the currentRestaurantPosition to set
     */
    public void setCurrentRestaurantPosition(int currentRestaurantPosition) {
        this.currentRestaurantPosition = currentRestaurantPosition;
    }

    /**
     * Another saved position, defaulting to 0 with no range check.
     */
    private int currentHomePosition;

    public void setCurrentHomePosition(int currentHomePosition) {
        this.currentHomePosition = currentHomePosition;
    }

    public int getCurrentHomePosition() {
        return currentHomePosition;
    }

    public void setRoomDinnings(List<Restaurant> roomDinnings) {
        this.roomDinnings = roomDinnings;
    }

    public List<Restaurant> getRoomDinnings() {
        return roomDinnings;
    }

    /**
     * @return the spas
     */
    public List<Spa> getSpas() {
        return spas;
    }

    /**
     * @param spas
     *            the spas to set
     */
    public void setSpas(List<Spa> spas) {
        this.spas = spas;
    }

    /**
     * @return the offresPromotionses
     */
    public List<OffresPromotions> getOffresPromotionses() {
        return offresPromotionses;
    }

    /**
     * @param offresPromotionses
     *            the offresPromotionses to set
     */
    public void setOffresPromotionses(List<OffresPromotions> offresPromotionses) {
        this.offresPromotionses = offresPromotionses;
    }

    /**
     * @return the wellness
     */
    public List<Wellness> getWellness() {
        return wellness;
    }

    /**
     * @param wellness
     *            the wellness to set
     */
    public void setWellness(List<Wellness> wellness) {
        this.wellness = wellness;
    }

    /**
     * @return the occasions
     */
    public List<Occasions> getOccasions() {
        return occasions;
    }

    /**
     * @param occasions
     *            the occasions to set
     */
    public void setOccasions(List<Occasions> occasions) {
        this.occasions = occasions;
    }

    /**
     * @return the itemGallery
     */
    public List<ItemGallery> getItemGallery() {
        return itemGallery;
    }

    /**
     * @param itemGallery
     *            the itemGallery to set
     */
    public void setItemGallery(List<ItemGallery> itemGallery) {
        this.itemGallery = itemGallery;
    }

    /**
     * @return the attractions
     */
    public List<Attraction> getAttractions() {
        return attractions;
    }

    /**
     * @param attractions
     *            the attractions to set
     */
    public void setAttractions(List<Attraction> attractions) {
        this.attractions = attractions;
    }

    /**
     * @return the senseOf
     */
    public List<SenseOf> getSenseOf() {
        return senseOf;
    }

    /**
     * @param senseOf
     *            the senseOf to set
     */
    public void setSenseOf(List<SenseOf> senseOf) {
        this.senseOf = senseOf;
    }

    /**
     * @return the monarClub
     */
    public List<MonarClub> getMonarClub() {
        return monarClub;
    }

    /**
     * @param monarClub
     *            the monarClub to set
     */
    public void setMonarClub(List<MonarClub> monarClub) {
        this.monarClub = monarClub;
    }

    /**
     * @return the serviceDirectories
     */
    public List<ServiceDirectory> getServiceDirectories() {
        return serviceDirectories;
    }

    /**
     * @param serviceDirectories
     *            the serviceDirectories to set
     */
    public void setServiceDirectories(List<ServiceDirectory> serviceDirectories) {
        this.serviceDirectories = serviceDirectories;
    }

    /**
     * @return the roomModels
     */
    public List<RoomModel> getRoomModels() {
        return roomModels;
    }

    /**
     * @param roomModels
     *            the roomModels to set
     */
    public void setRoomModels(List<RoomModel> roomModels) {
        this.roomModels = roomModels;
    }

    /**
     * @return the roomModel
     */
    public RoomModel getRoomModel() {
        return roomModel;
    }

    /**
     * @param roomModel
     *            the roomModel to set
     */
    public void setRoomModel(RoomModel roomModel) {
        this.roomModel = roomModel;
    }

    /**
     * @param adults
     *            the adults to set
     */
    public void setAdults(int adults) {
        this.adults = adults;
    }

    /**
     * @param children
     *            the children to set
     */
    public void setChildren(int children) {
        this.children = children;
    }

    /**
     * @return the children
     */
    public int getChildren() {
        return children;
    }

    /**
     * @return the adults
     */
    public int getAdults() {
        return adults;
    }

    public void setReservationIds(List<ReservationId> reservationIds) {
        this.reservationIds = reservationIds;
    }

    public void setBookings(List<Booking_hotel> bookings) {
        this.bookings = bookings;
    }

    /**
     * @return the reservationIds
     */
    public List<ReservationId> getReservationIds() {
        return reservationIds;
    }

    /**
     * @return the bookings
     */
    public List<Booking_hotel> getBookings() {
        return bookings;
    }

    /**
     * Backs both getBooking/setBooking and getBookingtobeUpdated/setBookingtobeUpdated, so writing
     * through either pair overwrites what the other pair returns.
     */
    private Booking_hotel booking;

    /**
     * @return the booking
     */
    public Booking_hotel getBookingtobeUpdated() {
        return booking;
    }

    /**
     * @param booking
     *            the booking to set
     */
    public void setBookingtobeUpdated(Booking_hotel booking) {
        this.booking = booking;
    }

    /**
     * Room count for the booking in progress; defaults to 0.
     */
    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    /**
     * @return the booking
     */
    public Booking_hotel getBooking() {
        return booking;
    }

    /**
     * @param booking
     *            the booking to set
     */
    public void setBooking(Booking_hotel booking) {
        this.booking = booking;
    }

    /**
     * @return the rooms
     */
    public int getRooms() {
        return rooms;
    }

    /**
     * @return the videotobeshared
     */
    public String getVideotobeshared() {
        return videotobeshared;
    }

    /**
     * @param videotobeshared
     *            the videotobeshared to set
     */
    public void setVideotobeshared(String videotobeshared) {
        this.videotobeshared = videotobeshared;
    }

    /**
     * @return the hotelinfos
     */
    public List<HotelInfo> getHotelinfos() {
        return hotelinfos;
    }

    /**
     * @param hotelinfos
     *            the hotelinfos to set
     */
    public void setHotelinfos(List<HotelInfo> hotelinfos) {
        this.hotelinfos = hotelinfos;
    }

    /**
     * @return the roomModelsGrouped
     */
    public Map<String, List<RoomModel>> getRoomModelsGrouped() {
        return roomModelsGrouped;
    }

    /**
     * @param roomModelsGrouped
     *            the roomModelsGrouped to set
     */
    public void setRoomModelsGrouped(Map<String, List<RoomModel>> roomModelsGrouped) {
        this.roomModelsGrouped = roomModelsGrouped;
    }

    /**
     * @return the dayEvents
     */
    public List<DayEvents> getDayEvents() {
        return dayEvents;
    }

    /**
     * @param dayEvents
     *            the dayEvents to set
     */
    public void setDayEvents(List<DayEvents> dayEvents) {
        this.dayEvents = dayEvents;
    }

    public void setEvents(DayEvents events) {
        this.events = events;
    }

    public DayEvents getEvents() {
        return events;
    }

    /**
     * Free-form string exposed through getNumber and setNumber; it is not parsed or validated
     * here.
     */
    private String number;

    public void setNotifications(List<Notif> notifications) {
        this.notifications = notifications;
    }

    public List<Notif> getNotifications() {
        return notifications;
    }

    public void setNextScreen(String nextScreen) {
        this.nextScreen = nextScreen;
    }

    public String getNextScreen() {
        return nextScreen;
    }

    /**
     * The single notification in focus, separate from the notifications list; setting one does not
     * change the other.
     */
    private Notif notif;

    public void setNotif(Notif notif) {
        this.notif = notif;
    }

    public Notif getNotif() {
        return notif;
    }

    private List<GuestMessage> guestMessagesMystay;

    public void setGuestMessagesMystay(List<GuestMessage> guestMessagesMystay) {
        this.guestMessagesMystay = guestMessagesMystay;
    }

    public List<GuestMessage> getGuestMessagesMystay() {
        return guestMessagesMystay;
    }

    /**
     * A single Restaurant held apart from restaurants and currentRestaurantPosition; nothing here
     * keeps the three consistent, so callers must set them together when that matters.
     */
    private Restaurant restaurant;

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public List<Booking_restaurant> getBookings_res() {
        return bookings_res;
    }

    public void setBookings_res(List<Booking_restaurant> bookings_res) {
        this.bookings_res = bookings_res;
    }

    /**
     * Restaurant booking queued for update; unlike the hotel booking it has its own field, so
     * setting it never overwrites booking.
     */
    private Booking_restaurant bookingRestobeUpdated;

    public void setBookingRestobeUpdated(Booking_restaurant bookingRestobeUpdated) {
        this.bookingRestobeUpdated = bookingRestobeUpdated;
    }

    public Booking_restaurant getBookingRestobeUpdated() {
        return bookingRestobeUpdated;
    }

    public void setFacebookEvents(List<FacebookEvent> facebookEvents) {
        this.facebookEvents = facebookEvents;
    }

    public List<FacebookEvent> getFacebookEvents() {
        return this.facebookEvents;
    }

    public void setMystayViewBill(MystayViewBill mystayViewBill) {
        this.mystayViewBill = mystayViewBill;
    }

    public MystayViewBill getMystayViewBill() {
        return this.mystayViewBill;
    }

    public void setMyStayCaller(String myStayCaller) {
        this.myStayCaller = myStayCaller;
    }

    public String getMyStayCaller() {
        return this.myStayCaller;
    }

    private Room101 room101;

    public Room101 getRoom101() {
        return room101;
    }

    public void setRoom101(Room101 room101) {
        this.room101 = room101;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    private boolean screenOpened;

    public void setScreenOpened(boolean screenOpened) {
        this.screenOpened = screenOpened;
    }

    public boolean isScreenOpened() {
        return screenOpened;
    }

    /**
     * Defaults to false and changes only through setIsConnected; this class never checks the
     * network itself.
     */
    private boolean isConnected = false;

    public boolean isConnected() {
        return isConnected;
    }

    public void setIsConnected(boolean connected) {
        isConnected = connected;
    }

    /**
     * Initializes DatabaseManager with the context first, then builds a new Userrepo,
     * Preferencerepo and ValPreferencerepo from that same context; calling it again replaces all
     * three repositories with new objects.
     */
    public void initDB(Context context) {
        DatabaseManager.init(context);
        setuRepo(new Userrepo(context));
        setpRepo(new Preferencerepo(context));
        setvRepo(new ValPreferencerepo(context));
    }
}
