/*
 * Orders magazines by ascending id, each converted with Long.valueOf. The held activity is never
 * used.
 */
package com.obtarel.mj;

import com.obtarel.mj.model.Magazine;

import java.util.Comparator;

// Sorts magazines by id
final class MagazineIdComparator implements Comparator {
    final MainActivity activity;
    MagazineIdComparator(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final int compare(Object object1, Object object2) {
        Magazine magazine1 = (Magazine) object1;
        Magazine magazine2 = (Magazine) object2;
        Long part1 = Long.valueOf(magazine1.getId());
        Long part2 = Long.valueOf(magazine2.getId());
        // Numeric comparison: ids 3 and 10 give a negative result, so 3 sorts first.
        return part1.compareTo(part2);
    }
}
