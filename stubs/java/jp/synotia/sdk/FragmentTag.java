// Stand-in for the Noah reward-video SDK (renamed jp.synotia.sdk; no longer published): the tags
// of the fragments that NoahMovieFragmentActivity hosts.
package jp.synotia.sdk;

public enum FragmentTag {
    VIDEO("video");

    private final String tag;

    FragmentTag(String tag) {
        this.tag = tag;
    }

    public String getString() {
        return tag;
    }
}
