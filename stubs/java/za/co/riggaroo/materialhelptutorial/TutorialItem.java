// Stand-in for the material-app-tutorial library's TutorialItem (not served here; JitPack only):
// one page of a tutorial, a title and a subtitle over a background colour and a picture.
package za.co.riggaroo.materialhelptutorial;

import android.os.Parcel;
import android.os.Parcelable;

public class TutorialItem implements Parcelable {

    private final String titleText;
    private final String subTitleText;
    private final int backgroundColor;
    private final int foregroundImageRes;

    public TutorialItem(String titleText, String subTitleText, int backgroundColor, int foregroundImageRes) {
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.backgroundColor = backgroundColor;
        this.foregroundImageRes = foregroundImageRes;
    }

    protected TutorialItem(Parcel in) {
        this(in.readString(), in.readString(), in.readInt(), in.readInt());
    }

    public String getTitleText() {
        return titleText;
    }

    public String getSubTitleText() {
        return subTitleText;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getForegroundImageRes() {
        return foregroundImageRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titleText);
        dest.writeString(subTitleText);
        dest.writeInt(backgroundColor);
        dest.writeInt(foregroundImageRes);
    }

    public static final Creator<TutorialItem> CREATOR = new Creator<TutorialItem>() {
        @Override
        public TutorialItem createFromParcel(Parcel in) {
            return new TutorialItem(in);
        }

        @Override
        public TutorialItem[] newArray(int size) {
            return new TutorialItem[size];
        }
    };
}
