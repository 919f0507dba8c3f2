package com.lanrelix.shortstories.model;

/**
 * Reply of story.php, which counts a view of a story; nothing reads it.
 */
public class StoryCountPojo {
}
