/*
 * Describes a GraphQL query for the Apollo Kotlin runtime that reads the four coin counts (bonus
 * and normal, web and Android) under the me field. The runtime sends the operation's document or
 * id and parses the reply through MeQuery_ResponseAdapter into the nested Data, Me and Coin
 * classes.
 */
package com.obtarel.mj

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.obtarel.mj.adapter.MeQuery_ResponseAdapter
import com.obtarel.mj.selections.MeQuerySelections

class MeQuery : Query<MeQuery.Data> {
  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Left empty because the query declares no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }

  override fun adapter(): Adapter<Data> = MeQuery_ResponseAdapter.Data.obj()

  /**
   * Gives the runtime the field tree selected under the root Query type, taken from
   * MeQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obtarel.mj.type.Query.type
  ).selections(MeQuerySelections.__root
  ).build()

  /**
   * With no variables, every MeQuery asks for the same thing, so any two instances compare equal,
   * and hashCode uses the class to agree with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == MeQuery::class

  override fun hashCode(): Int = MeQuery::class.hashCode()

  data class Data(
    val me: Me
  ) : Query.Data {
    data class Me(
      val coin: Coin
    ) {
      /**
       * All four counts are non-null Int, so a reply lacking any of them fails in the adapter
       * rather than giving a partial Coin.
       */
      data class Coin(
        val bonusCoinWeb: Int,
        val normalCoinWeb: Int,
        val bonusCoinAndroid: Int,
        val normalCoinAndroid: Int
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4a3ffda95fe200dfe0df3504cbf06537eedd54e44fb04f1e6389360ef9c81139"

    const val OPERATION_NAME: String = "MeQuery"

    val OPERATION_DOCUMENT: String
      get() = "query MeQuery { me { coin { bonusCoinWeb normalCoinWeb bonusCoinAndroid normalCoinAndroid } } }"
  }
}
