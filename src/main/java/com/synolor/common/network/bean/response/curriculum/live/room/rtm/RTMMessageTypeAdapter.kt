/*
 * Converts RTM messages to and from JSON, where the value under "data" has a different class for
 * each cmd. Serializing writes the message with its own Gson, puts the typed payload under "data"
 * and removes the "dynamicData" key. Deserializing does the reverse: it reads the message, then
 * parses "data" into the class for that cmd and stores it in dynamicData. A cmd other than 1, 2, 4
 * or 5 leaves the payload alone.
 */
package com.synolor.common.network.bean.response.curriculum.live.room.rtm

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.synolor.common.network.bean.response.curriculum.live.room.ChatRecordBO
import com.synolor.common.network.retrofit.GsonNullFactory
import java.lang.reflect.Type

class RTMMessageTypeAdapter : JsonDeserializer<Any>, JsonSerializer<RTMMessageBO>{
    override fun serialize(
        src: RTMMessageBO?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val gson = GsonBuilder()
            .disableHtmlEscaping()
            .create()
        if(src != null){
            val base = gson.toJsonTree(src)
            // "data" 的类型由 cmd 决定
            when(src.cmd){
                // dynamicData must hold the class that matches cmd, or the cast throws, for
                // example cmd 1 carrying an RTMNoticeBO.
                1 -> base.asJsonObject.add("data", gson.toJsonTree(src.dynamicData as ChatRecordBO).asJsonObject)
                2 -> base.asJsonObject.add("data", gson.toJsonTree(src.dynamicData as RTMNoticeBO).asJsonObject)
                4 -> base.asJsonObject.add("data", gson.toJsonTree(src.dynamicData as RTMDeleteChatBO).asJsonObject)
                5 -> base.asJsonObject.add("data", gson.toJsonTree(src.dynamicData as StudentActiveBO).asJsonObject)
            }
            // This keeps the payload only under "data", which is the key deserialize reads.
            base.asJsonObject.remove("dynamicData")
            return base
        }
        return gson.toJsonTree("")
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapterFactory(GsonNullFactory())
            .create()
        if(json != null){
            val base = gson.fromJson(json, RTMMessageBO::class.java)
            val dataJson = json.asJsonObject.get("data")
            // "data" 的类型由 cmd 决定
            when(base.cmd){
                // If "data" is missing or JSON null, fromJson returns null and the !! throws.
                1 -> base.dynamicData = gson.fromJson(dataJson, ChatRecordBO::class.java)!!
                2 -> base.dynamicData = gson.fromJson(dataJson, RTMNoticeBO::class.java)!!
                4 -> base.dynamicData = gson.fromJson(dataJson, RTMDeleteChatBO::class.java)!!
                5 -> base.dynamicData = gson.fromJson(dataJson, StudentActiveBO::class.java)!!
            }
            return base
        }

        // A null input still yields a message, built from an empty JSON object.
        return gson.fromJson("{}", RTMMessageBO::class.java)
    }
}
