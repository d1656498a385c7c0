/*
 * Abstract store with header fields for flags, version, block size, offset, size and closed state,
 * whose subclasses read records and open blocks and segments.
 */
package unnamed;

import java.io.IOException;

public abstract class SegmentStore {

    public int flags;
    public int version;
    public int blockSize;
    public long offset, size;
    public boolean closed;

    public abstract RecordHandle readRecord(long offset) throws IOException;

    public abstract BlockHandle openBlock(int offset) throws IOException;

    public abstract SegmentHandle openSegment(long segmentLength, int geometryId) throws IOException;
}
