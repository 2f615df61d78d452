package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stands in for the room-control device controller (rqtypes 60xx of "request"): keeps the
 * switches, lights, curtains and HVAC of each room in memory, starting from the room of
 * data/mystay.json, changes them on each command and reports them.
 */
public class RoomControlHandler implements Handler {

    private static final List<String> FAN = Arrays.asList("low", "medium", "high", "auto");
    private final JsonObject template = StubServer.data("mystay.json").getAsJsonObject().getAsJsonObject("room");
    private final Map<String, JsonObject> rooms = new TreeMap<>();

    @Override
    public synchronized Object handle(Request r) {
        String rqtype = r.param("rqtype");
        if (!r.path().endsWith("/request") || rqtype == null || !rqtype.matches("60[0-2][0-9]")) {
            return null;
        }
        if (rqtype.equals("6000")) {
            room("101");
            JsonObject locations = new JsonObject();
            for (Map.Entry<String, JsonObject> e : rooms.entrySet()) {
                locations.add(e.getKey(), e.getValue());
            }
            return locations;
        }
        String number = r.param("room_number");
        if (number == null) {
            return notFound(r, "room_number");
        }
        JsonObject room = room(number);
        if (rqtype.equals("6001")) {
            return result(details(room));
        }
        if (rqtype.equals("6020") || rqtype.equals("6021") || rqtype.equals("6022")) {
            toggle(room.getAsJsonObject(rqtype.equals("6020") ? "masterOnOff" : rqtype.equals("6021") ? "doNotDisturb" : "makeUpRoom"));
            return ok();
        }
        JsonObject zone = room.getAsJsonObject("zones").getAsJsonObject(String.valueOf(r.param("zone_number")));
        if (zone == null) {
            return notFound(r, "zone_number");
        }
        JsonObject hvac = zone.getAsJsonObject("hvac");
        switch (rqtype) {
            case "6007":
                return result(hvac);
            case "6015":
                return result(zone.getAsJsonObject("curtains"));
            case "6016":
                return result(zone.getAsJsonObject("lights"));
            case "6023":
                toggle(hvac.getAsJsonObject("mainSwitch"));
                return ok();
            case "6024":
                JsonObject fan = hvac.getAsJsonObject("fanSpeed");
                fan.addProperty("status", FAN.get((FAN.indexOf(fan.get("status").getAsString()) + 1) % FAN.size()));
                return ok();
            case "6025":
                toggle(hvac.getAsJsonObject("ecoMode"));
                return ok();
            case "6026":
                JsonObject setpoint = hvac.getAsJsonObject("setpoint");
                int step = "increment".equals(r.param("command")) ? 1 : "decrement".equals(r.param("command")) ? -1 : 0;
                setpoint.addProperty("status", Math.max(16, Math.min(30, setpoint.get("status").getAsInt() + step)));
                return ok();
            case "6027":
                JsonObject curtain = zone.getAsJsonObject("curtains").getAsJsonObject(String.valueOf(r.param("curtain_number")));
                if (curtain == null) {
                    return notFound(r, "curtain_number");
                }
                curtain.addProperty("status", "open".equals(r.param("command")));
                return ok();
            case "6028":
                JsonObject light = zone.getAsJsonObject("lights").getAsJsonObject(String.valueOf(r.param("light_number")));
                if (light == null) {
                    return notFound(r, "light_number");
                }
                toggle(light);
                return ok();
            default:
                return null;
        }
    }

    private JsonObject room(String number) {
        return rooms.computeIfAbsent(number, n -> {
            JsonObject room = template.deepCopy();
            room.addProperty("description", "Room " + n);
            return room;
        });
    }

    /** The room as stored, with its summary counted from its zones. */
    private static JsonObject details(JsonObject room) {
        int lights = 0, curtains = 0, hvac = 0;
        for (Map.Entry<String, JsonElement> e : room.getAsJsonObject("zones").entrySet()) {
            JsonObject zone = e.getValue().getAsJsonObject();
            lights += zone.getAsJsonObject("lights").size();
            curtains += zone.getAsJsonObject("curtains").size();
            hvac += zone.has("hvac") ? 1 : 0;
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("hvac", hvac);
        summary.addProperty("curtains", curtains);
        summary.addProperty("lights", lights);
        JsonObject d = room.deepCopy();
        d.add("summary", summary);
        return d;
    }

    private static void toggle(JsonObject o) {
        o.addProperty("status", !o.get("status").getAsBoolean());
    }

    private static JsonObject result(JsonElement e) {
        JsonObject reply = new JsonObject();
        reply.add("result", e);
        return reply;
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "ok");
        return reply;
    }

    private static JsonObject notFound(Request r, String what) {
        r.status(404);
        JsonObject reply = new JsonObject();
        reply.addProperty("error", "unknown " + what);
        return reply;
    }
}
