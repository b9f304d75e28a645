/*
 * Holds one puzzle as five string fields and converts lists of puzzles to and from a line-based
 * text form. readFromString splits text into lines and builds one PuzzleProblem from each run of
 * five lines, in the order id, name, type, data, extra. writeStrings writes the same five fields
 * in that order, each ending in a newline, so its output matches the layout the reader expects.
 * equals, hashCode and toString all cover the same five fields.
 */
package com.rensalix.serializable.puzzle;

import com.google.common.base.MoreObjects;

import java.util.Objects;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Basic puzzle problem representation
 */
public class PuzzleProblem {
    private final String id;
    private final String name;
    private final String type;
    private final String data;
    private final String extra;

    public PuzzleProblem(String id, String name, String type, String data, String extra) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.data = data;
        this.extra = extra;
    }

    public static List<PuzzleProblem> readFromString(String data) {
        // Accepts CRLF, LF and lone CR line endings. String.split drops trailing empty strings, so
        // an empty last field at the very end of the text leaves its group short.
        final String[] lines = data.split("\\r?\\n|\\r");
        final List<PuzzleProblem> puzzleProblems = new ArrayList<>();

        for (int i = 0; i < lines.length; i += 5) {
            // A group needs all five lines: with 12 lines, i takes 0, 5 and 10, giving two
            // problems and ignoring the last two lines.
            if (i + 4 < lines.length) {
                puzzleProblems.add(new PuzzleProblem(lines[i], lines[i + 1], lines[i + 2], lines[i + 3], lines[i + 4]));
            }
        }
        return puzzleProblems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PuzzleProblem that = (PuzzleProblem) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(type, that.type) &&
                Objects.equals(data, that.data) &&
                Objects.equals(extra, that.extra);
    }

    public String getData() {
        return data;
    }

    public String getExtra() {
        return extra;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, type, data, extra);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("name", name)
                .add("type", type)
                .add("data", data)
                .add("extra", extra)
                .toString();
    }

    /**
     * A null field is written as the text null, which a later read returns as that four-letter
     * string rather than as null.
     */
    public void writeStrings(Writer writer) throws IOException {
        writer.write(id + "\n");
        writer.write(name + "\n");
        writer.write(type + "\n");
        writer.write(data + "\n");
        writer.write(extra + "\n");
    }
}
