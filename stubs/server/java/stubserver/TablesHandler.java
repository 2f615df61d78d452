// Stands in for the hotel server's restaurant table booking (".../request" with rqtype 5002, 5004,
// 5006, 5007, 5008, 5012): half-hour slots within each restaurant's working hours (content.json),
// each open while fewer tables than booking.json's tablesPerSlot are booked at that time. A booking
// or change without an email is a bad request (400).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TablesHandler implements Handler {
    private JsonObject restaurants;
    private final int tablesPerSlot;
    private final List<Map<String, Object>> bookings = new ArrayList<>();
    private int lastId = 1000;

    TablesHandler() {
        tablesPerSlot = StubServer.data("booking.json").get("tablesPerSlot").getAsInt();
    }

    @Override
    public synchronized Object handle(Request r) throws Exception {
        if (!r.path().endsWith("/request") || r.param("rqtype") == null || !r.param("rqtype").matches("500[2-8]|5012")) return null;
        if (restaurants == null) {
            restaurants = new JsonObject();
            for (JsonElement e : StubServer.data("content.json").getAsJsonArray("restaurants")) {
                restaurants.add(e.getAsJsonObject().get("key").getAsString(), e);
            }
        }
        if (r.param("rqtype").matches("500[67]") && r.json().get("Email").getAsString().isEmpty()) {
            r.status(400);
            return Collections.singletonMap("error", "Email is required");
        }
        switch (r.param("rqtype")) {
            case "5008": return slots(r.param("res_id"), new SimpleDateFormat("MM-dd-yyyy").parse(r.param("beginDateTime")));
            case "5006": return result(book(r.json(), null));
            case "5007": {
                Map<String, Object> existing = find(r.json().get("ReservationId").getAsString(), null);
                return result(existing == null ? "FAIL" : book(r.json(), existing));
            }
            case "5002": return result(set(find(r.param("reservationId"), r.param("outlet_code")), "isConfirmed", "true"));
            case "5004": return result(set(find(r.param("resid"), r.param("outlet_code")), "isCanceled", true));
            case "5012": return result(list(r.param("email")));
            default: return null;
        }
    }

    private static Map<String, Object> result(Object value) {
        return Collections.singletonMap("result", value);
    }

    /** The day's slots as {"result":[{"availability":[{"slots":[...]}]}]}; a closed day has none. */
    private Object slots(String restaurantId, Date day) {
        List<Map<String, String>> slots = new ArrayList<>();
        for (String time : times(restaurantId, day)) {
            Map<String, String> slot = new LinkedHashMap<>();
            slot.put("time24", time);
            slot.put("status", taken(restaurantId, day, time, null) < tablesPerSlot ? "1" : "0");
            slot.put("hasDeal", "false");
            slots.add(slot);
        }
        Map<String, Object> availability = Collections.singletonMap("slots", slots);
        return result(Collections.singletonList(
                Collections.singletonMap("availability", Collections.singletonList(availability))));
    }

    /** Half-hour start times from opening up to half an hour before closing. */
    private List<String> times(String restaurantId, Date day) {
        List<String> times = new ArrayList<>();
        JsonObject restaurant = restaurantId == null ? null : restaurants.getAsJsonObject(restaurantId);
        if (restaurant == null || !restaurant.has("working_hours")) return times;
        String weekday = new SimpleDateFormat("EEEE", Locale.US).format(day);
        JsonElement hours = restaurant.getAsJsonObject("working_hours").get(weekday);
        if (hours == null) return times;
        int open = minutes(hours.getAsJsonArray().get(0).getAsString());
        int close = minutes(hours.getAsJsonArray().get(1).getAsString());
        for (int m = open; m + 30 <= close; m += 30) {
            times.add(String.format("%02d:%02d", m / 60, m % 60));
        }
        return times;
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    private int taken(String restaurantId, Date day, String time, Map<String, Object> except) {
        String date = new SimpleDateFormat("MM/dd/yyyy").format(day);
        int n = 0;
        for (Map<String, Object> b : bookings) {
            if (b != except && !(Boolean) b.get("isCanceled") && b.get("restaurantId").equals(restaurantId)
                    && b.get("date").equals(date) && b.get("time24").equals(time)) n++;
        }
        return n;
    }

    /** Books a table (existing == null) or moves an existing booking; the id, "SUCCESS" or "FAIL". */
    private String book(JsonObject body, Map<String, Object> existing) throws Exception {
        String restaurantId = body.get("RestaurantId").getAsString();
        Date when;
        try {
            when = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(body.get("DateAndTime").getAsString());
        } catch (Exception e) {
            return "FAIL";
        }
        String time = new SimpleDateFormat("HH:mm").format(when);
        if (!times(restaurantId, when).contains(time) || taken(restaurantId, when, time, existing) >= tablesPerSlot
                || (existing != null && (Boolean) existing.get("isCanceled"))) {
            return "FAIL";
        }
        Map<String, Object> b = existing != null ? existing : new LinkedHashMap<String, Object>();
        if (existing == null) {
            b.put("key", String.valueOf(++lastId));
            b.put("isConfirmed", "false");
            b.put("isCanceled", false);
            b.put("canUserModify", "true");
            b.put("isDeleted", "false");
            bookings.add(b);
        }
        int hour = Integer.parseInt(time.substring(0, 2));
        b.put("restaurantId", restaurantId);
        b.put("restaurantName", restaurants.getAsJsonObject(restaurantId).get("title").getAsString());
        b.put("partySize", body.get("PartySize").getAsString());
        b.put("date", new SimpleDateFormat("MM/dd/yyyy").format(when));
        b.put("time", new SimpleDateFormat("hh:mm a", Locale.US).format(when));
        b.put("time24", time);
        b.put("dateAndTime", body.get("DateAndTime").getAsString());
        b.put("serviceType", hour < 12 ? "Breakfast" : hour < 17 ? "Lunch" : "Dinner");
        b.put("email", body.get("Email").getAsString());
        b.put("firstName", body.get("FirstName").getAsString());
        b.put("lastName", body.get("LastName").getAsString());
        b.put("phone", body.get("PhoneCode").getAsString() + body.get("Phone").getAsString());
        b.put("note", body.get("Note").getAsString());
        return existing != null ? "SUCCESS" : (String) b.get("key");
    }

    private Map<String, Object> find(String key, String restaurantId) {
        for (Map<String, Object> b : bookings) {
            if (b.get("key").equals(key) && (restaurantId == null || b.get("restaurantId").equals(restaurantId))) return b;
        }
        return null;
    }

    private static String set(Map<String, Object> booking, String field, Object value) {
        if (booking == null || (Boolean) booking.get("isCanceled")) return "FAIL";
        booking.put(field, value);
        return "SUCCESS";
    }

    private List<Map<String, Object>> list(String email) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : bookings) {
            if (b.get("email").equals(email)) list.add(b);
        }
        return list;
    }
}
