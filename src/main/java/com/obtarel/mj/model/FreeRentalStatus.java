/*
 * toRentalToken passes the shared episode, token and expiry fields to a RentalToken labelled
 * "free".
 */
package com.obtarel.mj.model;

/**
 * Free rental record of one episode; like the coin record, identity comes only from the id.
 */
public class FreeRentalStatus extends RentalStatus {

  public RentalToken toRentalToken() {
    return new RentalToken(episodeId, token, "free", rentalExpiredDate);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The getClass check keeps a free record from equaling a movie record that has the same id.
    return id == ((FreeRentalStatus) o).id;
  }

  @Override
  public int hashCode() {
    return (int)(id ^ (id >>> 32));
  }
}
