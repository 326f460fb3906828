/*
 * Describes the selection tree for the current-user query: a non-null me holding a non-null coin
 * with four non-null Int balances, split into bonus and normal, each for web and for Android.
 */
package com.obtarel.mj.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.obtarel.mj.type.Coin
import com.obtarel.mj.type.GraphQLInt
import com.obtarel.mj.type.Me

public object MeQuerySelections {
  /**
   * All four counts are required, so a response missing any one of them fails to parse rather than
   * defaulting to zero.
   */
  private val __coin: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bonusCoinWeb",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "normalCoinWeb",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "bonusCoinAndroid",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "normalCoinAndroid",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "coin",
      type = Coin.type.notNull()
    )
    .selections(__coin)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = Me.type.notNull()
    )
    .selections(__me)
    .build()
  )
}
