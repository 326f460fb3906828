package com.obtarel.mj.model;

/**
 * Movie rental record of one episode; like the coin record, identity comes only from the id.
 */
public class MovieRentalStatus extends RentalStatus {

  public RentalToken toRentalToken() {
    return new RentalToken(episodeId, token, "movie", rentalExpiredDate);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    return id == ((MovieRentalStatus) o).id;
  }

  @Override
  public int hashCode() {
    return (int)(id ^ (id >>> 32));
  }
}
