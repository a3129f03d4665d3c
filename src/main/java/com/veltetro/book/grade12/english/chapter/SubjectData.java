/*
 * Pairs an image location that Picasso loads with the name used for its cached file.
 */
package com.veltetro.book.grade12.english.chapter;

public class SubjectData {

    String Image , SubjectName;

    public SubjectData(String image, String subjectName) {
        Image = image;
        SubjectName = subjectName;
    }
}
