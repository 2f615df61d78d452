package com.project.rosewood.bean;

import java.util.LinkedHashMap;

/**
 * A request body object; a Map, so Gson writes it as a plain JSON object.
 */
public class JsonMap extends LinkedHashMap<String, Object> {
}
