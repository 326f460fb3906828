/*
 * Holds the fields that the rental record kinds share. They are protected so subclasses read them
 * directly, for example when building a RentalToken. No equals is defined here, and the free and
 * movie subclasses each compare by id.
 */
package com.obtarel.mj.model;

import androidx.annotation.NonNull;

/**
 * Common part of the free, movie and coin rental records of one episode. Dates are unix seconds;
 * -1 means "not set", as in the rental status tables.
 */
public abstract class RentalStatus {

  protected long id;

  protected long episodeId;

  /**
   * Starts null and is handed to RentalToken unchanged by the subclasses.
   */
  protected String token;

  protected boolean rented;

  /**
   * The three dates start at -1 while id and episodeId start at 0, so an unset date can be told
   * from a real one but an unset id cannot.
   */
  protected long rentalExpiredDate = -1;

  protected long rentalStartedDate = -1;

  protected long rentalEndedDate = -1;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public long getEpisodeId() {
    return episodeId;
  }

  public void setEpisodeId(long episodeId) {
    this.episodeId = episodeId;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public boolean isRented() {
    return rented;
  }

  public void setRented(boolean rented) {
    this.rented = rented;
  }

  public long getRentalExpiredDate() {
    return rentalExpiredDate;
  }

  public void setRentalExpiredDate(long rentalExpiredDate) {
    this.rentalExpiredDate = rentalExpiredDate;
  }

  public long getRentalStartedDate() {
    return rentalStartedDate;
  }

  public void setRentalStartedDate(long rentalStartedDate) {
    this.rentalStartedDate = rentalStartedDate;
  }

  public long getRentalEndedDate() {
    return rentalEndedDate;
  }

  public void setRentalEndedDate(long rentalEndedDate) {
    this.rentalEndedDate = rentalEndedDate;
  }

  @NonNull
  @Override
  public String toString() {
    // The token is left out of the text, so logging a record does not print it.
    return "RentalStatus{" +
        "id=" + id +
        ", episodeId=" + episodeId +
        ", rented=" + rented +
        ", rentalExpiredDate=" + rentalExpiredDate +
        ", rentalStartedDate=" + rentalStartedDate +
        ", rentalEndedDate=" + rentalEndedDate +
        '}';
  }
}
