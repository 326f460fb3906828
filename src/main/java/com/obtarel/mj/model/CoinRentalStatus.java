/*
 * Adds a coin price and a purchase time to a RentalStatus and can turn itself into a RentalToken;
 * identity depends on id alone.
 */
package com.obtarel.mj.model;

import androidx.annotation.NonNull;

public class CoinRentalStatus extends RentalStatus {

  private int coinPrice;

  private long purchasedDate;

  public int getCoinPrice() {
    return coinPrice;
  }

  public void setCoinPrice(int coinPrice) {
    this.coinPrice = coinPrice;
  }

  public long getPurchasedDate() {
    return purchasedDate;
  }

  public void setPurchasedDate(long purchasedDate) {
    this.purchasedDate = purchasedDate;
  }

  /**
   * Builds the token from fields inherited from RentalStatus and marks its kind with the fixed
   * string coin.
   */
  public RentalToken toRentalToken() {
    return new RentalToken(episodeId, token, "coin", rentalExpiredDate);
  }

  @NonNull
  @Override
  public String toString() {
    return "CoinRentalStatus{" +
        "coinPrice=" + coinPrice +
        ", purchasedDate=" + purchasedDate +
        "} " + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires an exact class match, so a CoinRentalStatus never equals another RentalStatus
    // subtype, even one with the same id.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CoinRentalStatus rentalStatus = (CoinRentalStatus)o;
    return id == rentalStatus.id;
  }

  @Override
  public int hashCode() {
    return (int)(id ^ (id >>> 32));
  }
}
