/*
 * Lets Gson write and read lab entries of any concrete type by wrapping each one in an object that
 * stores its runtime class name under CLASSNAME next to its serialized fields under INSTANCE. The
 * two Gson overrides only delegate to serializeEntry and deserializeEntry, so those two methods
 * must agree on both keys. Reading turns the stored name back into a class and deserializes
 * INSTANCE as that class.
 */
package com.renletix.obnetec.ui.labresults.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import app.client.mobile.ui.labs.entries.LabEntry;

import timber.log.Timber;

public class GsonLabEntryAdapter implements JsonSerializer<LabEntry>, JsonDeserializer<LabEntry> {
    public JsonElement serializeEntry(LabEntry src, JsonSerializationContext context) {
        final JsonObject jsonObject = new JsonObject();
        // Uses the runtime class rather than the declared LabEntry type, so a subclass is recorded
        // under its own name.
        jsonObject.addProperty("CLASSNAME", src.getClass().getName());
        jsonObject.add("INSTANCE", context.serialize(src));

        return jsonObject;
    }

    @Override
    public LabEntry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeEntry(json, context);
    }

    @Override
    public JsonElement serialize(LabEntry src, Type typeOfSrc, JsonSerializationContext context) {
        return serializeEntry(src, context);
    }

    public LabEntry deserializeEntry(JsonElement json, JsonDeserializationContext context) throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonPrimitive prim = (JsonPrimitive) jsonObject.get("CLASSNAME");
        final String className = prim.getAsString();

        final Class<?> clazz;
        try {
            // An unknown name throws ClassNotFoundException, which is logged at error priority and
            // rethrown as a JsonParseException with the same message.
            clazz = Class.forName(className);
            // Only lab entry types may be built from the stored class name
            if (!LabEntry.class.isAssignableFrom(clazz)) {
                throw new JsonParseException("Unexpected class: " + className);
            }
            return context.deserialize(jsonObject.get("INSTANCE"), clazz);
        } catch (ClassNotFoundException e) {
            Timber.tag("GsonLabEntryAdapter").log(0x6, e);
            throw new JsonParseException(e.getMessage());
        }
    }

}
