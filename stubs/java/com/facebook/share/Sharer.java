// Stand-in for the Facebook SDK's Sharer (Facebook cannot be reached here): the result of a
// finished share, which names the post.
package com.facebook.share;

public interface Sharer {

    final class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
