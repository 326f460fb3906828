/*
 * Turns one magazine into an Observable: it fetches that magazine's contents from the API and
 * stores each content together with its manga and authors in the local database. It implements
 * Func1, so an Rx operator calls call with each Magazine, and call hands it to loadContents.
 * Parsing and storing run in two separate database transactions on the Database singleton. When
 * the contents are stored, the Observable emits the magazine's position.
 */
package com.obtarel.mj;

import android.database.SQLException;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.model.Author;
import com.obtarel.mj.model.Magazine;
import com.obtarel.mj.model.MagazineContent;
import com.obtarel.mj.model.Manga;
import com.obtarel.mj.util.ApiRequestFactory;
import com.obtarel.mj.util.AppException;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousObservable;

final class MainActivity$37 implements Func1 {
    final MainActivity activity;

    MainActivity$37(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call(Object value) {
        return loadContents((Magazine)value);
    }

    /**
     * Returns null when the request fails, when the body has no "result" key, when that array is
     * null and when it is empty. Otherwise it returns an Observable that emits the magazine's
     * position once, and only after both transactions have ended.
     */
    private static Observable<Integer> loadContents(Magazine magazine) {
        ApiResponse apiResponse = ApiClient.getInstance().getContentsByMagazine(magazine.getId());
        ScalarSynchronousObservable<Integer> result;
        if(apiResponse.isSuccess()) {
            JsonObject jsonObject = (JsonObject)MainActivity.parseJson(apiResponse.getBody());
            if(!jsonObject.has("result")) {
                result = null;
            } else {
                JsonArray contents = jsonObject.getAsJsonArray("result");
                if(contents == null) {
                    result = null;
                } else {
                    int size = contents.size();
                    if(size == 0) {
                        result = null;
                    } else {
                        List<MagazineContent> magazineContents = new ArrayList<>(size);
                        Database database = Database.getInstance();
                        // First pass, inside its own transaction: parses every array element into
                        // a MagazineContent and drops elements that parse to null, so the list can
                        // be shorter than size.
                        try {
                            database.beginTransaction();
                            for(int i = 0; i < size; i++) {
                                MagazineContent magazineContent = ApiRequestFactory.getInstance().parseContent(contents.get(i).getAsJsonObject());
                                if(magazineContent != null) {
                                    magazineContents.add(magazineContent);
                                }
                            }
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }

                        // Second pass, in a new transaction. For each content the authors are
                        // written first, then the manga, and the content last.
                        try {
                            database.beginTransaction();
                            for(MagazineContent magazineContent : magazineContents) {
                                Manga manga = magazineContent.getManga();
                                if(manga != null) {
                                    Author[] authors = manga.getAuthors();
                                    if(authors != null) {
                                        for(Author author : authors) {
                                            database.insertAuthor(author);
                                        }
                                    }

                                    // Inserts the manga only when existsManga reports 0. saveManga
                                    // then runs for every manga, whether it was just inserted or
                                    // was already there.
                                    if(database.existsManga(manga) == 0) {
                                        database.insertManga(manga);
                                    }

                                    database.saveManga(manga);
                                }

                                Database.saveContent(magazineContent);
                            }

                            database.setTransactionSuccessful();
                        } catch (SQLException e) {
                            throw new AppException(5, e);
                        } finally {
                            database.endTransaction();
                        }

                        result = ScalarSynchronousObservable.create(Integer.valueOf(magazine.getPosition()));
                    }
                }
            }
        } else {
            result = null;
        }
        return result;
    }
}
