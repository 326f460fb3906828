/*
 * Converts the MeQuery reply between JSON and the Data, Me and Coin classes, with one adapter
 * object per level nested like the classes. Each reader walks the names of its JSON object, stores
 * the values it knows, then builds the class and reports any field still missing. Each writer
 * emits the same names in a fixed order. The nested objects are reached through obj(), which opens
 * and closes each object around these calls, so the methods here handle only the fields inside.
 */
package com.obtarel.mj.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.obtarel.mj.MeQuery

object MeQuery_ResponseAdapter {
  /**
   * The indices matched in fromJson are positions in RESPONSE_NAMES, so reordering that list
   * without changing the when branches would store values in the wrong fields.
   */
  object Data : Adapter<MeQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "me"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MeQuery.Data {
      var _me: MeQuery.Data.Me? = null
      // selectName gives the index of the next known name in RESPONSE_NAMES; any other result ends
      // the loop. Fields can come in any order, and a repeated name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _me = Me.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField raises an error naming the field, so a reply without me never yields a Data.
      return MeQuery.Data(
        me = _me ?: missingField(reader, "me")
      )
    }

    /**
     * Writes the field name first, then the nested object through the obj() wrapper so its braces
     * surround the coin field.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MeQuery.Data
    ) {
      writer.name("me")
      Me.obj().toJson(writer, customScalarAdapters, value.me)
    }

    /**
     * Same read loop one level down: a reply like {"coin":{...}} gives index 0 and hands the inner
     * object to the Coin adapter.
     */
    object Me : Adapter<MeQuery.Data.Me> {
      val RESPONSE_NAMES: List<String> = listOf(
        "coin"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          MeQuery.Data.Me {
        var _coin: MeQuery.Data.Me.Coin? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _coin = Coin.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return MeQuery.Data.Me(
          coin = _coin ?: missingField(reader, "coin")
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: MeQuery.Data.Me
      ) {
        writer.name("coin")
        Coin.obj().toJson(writer, customScalarAdapters, value.coin)
      }

      /**
       * Holds the four counts as nullable locals while reading, so the absence of a name can be
       * told apart from a value of 0.
       */
      object Coin : Adapter<MeQuery.Data.Me.Coin> {
        val RESPONSE_NAMES: List<String> = listOf(
          "bonusCoinWeb",
          "normalCoinWeb",
          "bonusCoinAndroid",
          "normalCoinAndroid"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            MeQuery.Data.Me.Coin {
          var _bonusCoinWeb: Int? = null
          var _normalCoinWeb: Int? = null
          var _bonusCoinAndroid: Int? = null
          var _normalCoinAndroid: Int? = null
          while (true) {
            // For example, {"normalCoinAndroid":5,"bonusCoinWeb":2,...} gives 3 and then 0, so 5
            // goes to _normalCoinAndroid and 2 to _bonusCoinWeb.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _bonusCoinWeb = IntAdapter.fromJson(reader, customScalarAdapters)
              1 -> _normalCoinWeb = IntAdapter.fromJson(reader, customScalarAdapters)
              2 -> _bonusCoinAndroid = IntAdapter.fromJson(reader, customScalarAdapters)
              3 -> _normalCoinAndroid = IntAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Each null count fails the whole read through missingField; a count of 0 is kept.
          return MeQuery.Data.Me.Coin(
            bonusCoinWeb = _bonusCoinWeb ?: missingField(reader, "bonusCoinWeb"),
            normalCoinWeb = _normalCoinWeb ?: missingField(reader, "normalCoinWeb"),
            bonusCoinAndroid = _bonusCoinAndroid ?: missingField(reader, "bonusCoinAndroid"),
            normalCoinAndroid = _normalCoinAndroid ?: missingField(reader,
                "normalCoinAndroid")
          )
        }

        /**
         * Writes the four counts in the same order as RESPONSE_NAMES, each through IntAdapter, so
         * output read back by fromJson gives an equal Coin.
         */
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: MeQuery.Data.Me.Coin
        ) {
          writer.name("bonusCoinWeb")
          IntAdapter.toJson(writer, customScalarAdapters, value.bonusCoinWeb)
          writer.name("normalCoinWeb")
          IntAdapter.toJson(writer, customScalarAdapters, value.normalCoinWeb)
          writer.name("bonusCoinAndroid")
          IntAdapter.toJson(writer, customScalarAdapters, value.bonusCoinAndroid)
          writer.name("normalCoinAndroid")
          IntAdapter.toJson(writer, customScalarAdapters, value.normalCoinAndroid)
        }
      }
    }
  }
}
