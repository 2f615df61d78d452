// Stands in for the hotel booking server (paths ending in token/generateToken,
// availability/checkAvailibility and reservation/...): it issues bearer tokens and checks them on
// every other call, offers the rooms and rates of booking.json priced night by night, and keeps
// the reservations made, changed and cancelled against each room type's count.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BookingHandler implements Handler {
    private static final String[] OPS = {"availability/checkAvailibility", "reservation/createReservation",
            "reservation/modifyReservationByConfirmationNumber", "reservation/cancelReservationByConfirmationNumber",
            "reservation/getBookings"};
    private final JsonObject data;
    private final Map<String, Long> tokens = new HashMap<>();
    private final List<Map<String, Object>> bookings = new ArrayList<>();
    private int lastNumber = 34000;

    BookingHandler() {
        data = StubServer.data("booking.json");
    }

    @Override
    public synchronized Object handle(Request r) throws Exception {
        if (r.path().endsWith("token/generateToken")) return token(r.json());
        int op = -1;
        for (int i = 0; i < OPS.length; i++) {
            if (r.path().endsWith(OPS[i])) op = i;
        }
        if (op < 0) return null;
        String auth = r.header("Authorization");
        Long expiry = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
        if (expiry == null || expiry < System.currentTimeMillis()) {
            return reply(false, 401, "Invalid or expired token", null);
        }
        JsonObject body = r.json();
        switch (op) {
            case 0: return availability(body);
            case 1: return reserve(body, null);
            case 2: {
                Map<String, Object> b = find(body);
                return b == null ? reply(false, 404, "Booking not found", null) : reserve(body, b);
            }
            case 3: return cancel(body);
            default: {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> b : bookings) {
                    if (b.get("userId").equals(body.get("userId").getAsString())) list.add(b);
                }
                return reply(true, 200, null, Collections.singletonMap("result", list));
            }
        }
    }

    private static Map<String, Object> reply(boolean success, int statusCode, String error, Object payload) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", success);
        reply.put("statusCode", statusCode);
        if (error != null) reply.put("errors", Collections.singletonList(errorOf(statusCode, error)));
        if (payload != null) reply.put("data", payload);
        return reply;
    }

    private static Map<String, Object> errorOf(int code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", String.valueOf(code));
        error.put("userMessage", message);
        return error;
    }

    private Object token(JsonObject body) {
        JsonElement key = data.getAsJsonObject("customers").get(body.get("customerId").getAsString());
        if (key == null || body.get("customerKey") == null || !key.getAsString().equals(body.get("customerKey").getAsString())) {
            return reply(false, 401, "Unknown customer", null);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, System.currentTimeMillis() + data.get("tokenMinutes").getAsLong() * 60000);
        Map<String, Object> reply = reply(true, 200, null, null);
        reply.put("token", token);
        reply.put("expiresIn", data.get("tokenMinutes").getAsLong() * 60);
        return reply;
    }

    /** The nights from start (included) to end (excluded). */
    private static List<Date> nights(JsonObject body) throws Exception {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        Date end = fmt.parse(body.get("endDate").getAsString());
        List<Date> nights = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(fmt.parse(body.get("startDate").getAsString()));
        for (; cal.getTime().before(end); cal.add(Calendar.DATE, 1)) nights.add(cal.getTime());
        return nights;
    }

    /** Rooms of the type left on every one of the nights, leaving out the booking being changed. */
    private int free(JsonObject room, List<Date> nights, Map<String, Object> except) throws Exception {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        int free = room.get("count").getAsInt();
        for (Date night : nights) {
            int used = 0;
            for (Map<String, Object> b : bookings) {
                if (b != except && b.get("cancellationNumber") == null
                        && b.get("roomTypeCode").equals(room.get("roomTypeCode").getAsString())
                        && !night.before(fmt.parse((String) b.get("indate"))) && night.before(fmt.parse((String) b.get("outdate")))) {
                    used += Integer.parseInt((String) b.get("numberOfUnits"));
                }
            }
            free = Math.min(free, room.get("count").getAsInt() - used);
        }
        return free;
    }

    private static int guests(JsonElement counts) {
        if (counts.isJsonPrimitive()) counts = JsonParser.parseString(counts.getAsString());
        int n = 0;
        for (JsonElement c : counts.getAsJsonArray()) n += c.getAsJsonObject().get("count").getAsInt();
        return n;
    }

    private Object availability(JsonObject body) throws Exception {
        List<Date> nights = nights(body);
        if (nights.isEmpty()) return reply(false, 400, "The stay has no night", null);
        int quantity = body.get("quantity").getAsInt();
        int guests = guests(body.get("guestCount"));
        List<Map<String, Object>> roomModels = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (free(room, nights, null) < quantity || guests > room.get("maxGuests").getAsInt() * quantity) continue;
            for (JsonElement rate : room.getAsJsonArray("rates")) {
                roomModels.add(roomModel(room, rate.getAsJsonObject(), nights));
            }
        }
        Map<String, Object> hotel = new LinkedHashMap<>();
        hotel.put("hotelCode", data.get("hotelCode").getAsString());
        hotel.put("roomModels", roomModels);
        return reply(true, 200, null, Collections.singletonMap("hotelModels", Collections.singletonList(hotel)));
    }

    /** One rate of a room for the nights: Friday and Saturday nights at the weekend price, plus tax and fee. */
    private Map<String, Object> roomModel(JsonObject room, JsonObject rate, List<Date> nights) {
        double before = 0, after = 0;
        List<Map<String, String>> nightly = new ArrayList<>();
        for (Date night : nights) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(night);
            int day = cal.get(Calendar.DAY_OF_WEEK);
            double price = rate.get(day == Calendar.FRIDAY || day == Calendar.SATURDAY ? "weekend" : "weekday").getAsDouble();
            double tax = price * data.get("taxPercent").getAsDouble() / 100, fee = data.get("feePerNight").getAsDouble();
            Map<String, String> n = new LinkedHashMap<>();
            n.put("date", new SimpleDateFormat("yyyy-MM-dd").format(night));
            n.put("price", String.format("%.2f", price));
            n.put("tax", String.format("%.2f", tax));
            n.put("fee", String.format("%.2f", fee));
            n.put("priceWithTaxAndFee", String.format("%.2f", price + tax + fee));
            nightly.add(n);
            before += price;
            after += price + tax + fee;
        }
        Map<String, Object> description = new LinkedHashMap<>();
        for (String k : new String[]{"name", "description", "URL"}) description.put(k, room.get(k).getAsString());
        description.put("images", room.get("images"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("roomDescription", description);
        m.put("roomTypeCode", room.get("roomTypeCode").getAsString());
        m.put("ratePlanCode", rate.get("ratePlanCode").getAsString());
        m.put("ratePlanName", rate.get("ratePlanName").getAsString());
        m.put("ratePlanDescription", rate.get("ratePlanDescription").getAsString());
        m.put("amountBeforeTax", String.format("%.2f", before));
        m.put("amountAfterTax", String.format("%.2f", after));
        m.put("currencyCode", data.get("currency").getAsString());
        m.put("nightlyRate", nightly);
        return m;
    }

    private Map<String, Object> find(JsonObject body) {
        for (Map<String, Object> b : bookings) {
            if (b.get("confirmationNumber").equals(body.get("confirmationNumber").getAsString())
                    && b.get("userId").equals(body.get("userId").getAsString())) return b;
        }
        return null;
    }

    /** Creates a reservation (existing == null) or moves an existing one to the new stay and details. */
    private Object reserve(JsonObject body, Map<String, Object> existing) throws Exception {
        if (existing != null && existing.get("cancellationNumber") != null) {
            return reply(false, 409, "The booking is cancelled", null);
        }
        JsonElement d = body.get("bookingDetails");
        JsonObject details = d.isJsonPrimitive() ? JsonParser.parseString(d.getAsString()).getAsJsonObject() : d.getAsJsonObject();
        JsonObject room = null, rate = null;
        for (JsonElement e : data.getAsJsonArray("rooms")) {
            if (e.getAsJsonObject().get("roomTypeCode").getAsString().equals(details.get("roomTypeCode").getAsString())) {
                room = e.getAsJsonObject();
                for (JsonElement p : room.getAsJsonArray("rates")) {
                    if (p.getAsJsonObject().get("ratePlanCode").getAsString().equals(details.get("ratePlanCode").getAsString())) {
                        rate = p.getAsJsonObject();
                    }
                }
            }
        }
        List<Date> nights = nights(body);
        int units = existing != null ? body.get("quantity").getAsInt() : details.get("numberOfUnits").getAsInt();
        if (rate == null || nights.isEmpty()) return reply(false, 400, "Unknown room, rate or stay", null);
        if (free(room, nights, existing) < units) return reply(false, 409, "No room available", null);
        Map<String, Object> reservation = new LinkedHashMap<>();
        if (!validCard(details.getAsJsonObject("paymentCardDetails"))) {
            reservation.put("errors", Collections.singletonList(errorOf(400, "Invalid card")));
            return reply(true, 200, null, Collections.singletonMap("reservations", Collections.singletonList(reservation)));
        }
        Map<String, Object> b = existing != null ? existing : new LinkedHashMap<String, Object>();
        if (existing == null) {
            b.put("confirmationNumber", data.get("hotelCode").getAsString() + "SC" + (++lastNumber));
            b.put("cancellationNumber", null);
            b.put("userId", body.get("userId").getAsString());
            b.put("chainCode", body.get("chainCode").getAsString());
            b.put("property", body.get("hotelCode").getAsString());
            b.put("inserTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            bookings.add(b);
        }
        for (JsonElement c : details.getAsJsonArray("guestCountsDetails")) {
            JsonObject count = c.getAsJsonObject();
            b.put(count.get("ageQualifyingCode").getAsString().equals("10") ? "adult" : "children", count.get("count").getAsString());
        }
        b.put("indate", body.get("startDate").getAsString());
        b.put("outdate", body.get("endDate").getAsString());
        b.put("numberOfUnits", String.valueOf(units));
        b.put("roomTypeCode", room.get("roomTypeCode").getAsString());
        b.put("ratePlanCode", rate.get("ratePlanCode").getAsString());
        String[][] fields = {{"firstname", "firstName"}, {"lastname", "lastName"}, {"email", "email"}, {"mobile", "mobile"},
                {"tel", "tel"}, {"country", "country"}, {"city", "city"}, {"title", "salutation"}};
        for (String[] f : fields) b.put(f[1], details.has(f[0]) ? details.get(f[0]).getAsString() : null);
        Map<String, Object> id = new LinkedHashMap<>();
        id.put("resID_Value", b.get("confirmationNumber"));
        id.put("resID_Date", b.get("inserTime"));
        id.put("resID_Source", "stub");
        id.put("resID_SourceContext", "CrsConfirmNumber");
        id.put("resID_Type", "14");
        reservation.put("hotelReservationIDs", Collections.singletonList(id));
        return reply(true, 200, null, Collections.singletonMap("reservations", Collections.singletonList(reservation)));
    }

    /** A card number of 12 to 19 digits whose expiry month ("MMyy") has not passed. */
    private static boolean validCard(JsonObject card) {
        if (card == null || !card.get("cardNumber").getAsString().matches("\\d{12,19}")) return false;
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyMM");
            String expiry = card.get("expireDate").getAsString();
            return expiry.substring(2).concat(expiry.substring(0, 2)).compareTo(fmt.format(new Date())) >= 0;
        } catch (Exception e) {
            return false;
        }
    }

    private Object cancel(JsonObject body) {
        Map<String, Object> b = find(body);
        if (b == null) return reply(false, 404, "Booking not found", null);
        if (b.get("cancellationNumber") != null) return reply(false, 409, "The booking is already cancelled", null);
        b.put("cancellationNumber", "CXL" + b.get("confirmationNumber"));
        return reply(true, 200, null, null);
    }
}
