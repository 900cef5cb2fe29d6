package o;

public final class TableGhashMultiplier
    implements GhashMultiplier
{
    private long[][] table;
    private byte[] H;

    @Override
    public final void init(byte[] H)
    {
        // The table is allocated once and rebuilt only when H changes; the same H returns early.
        if (table == null)
        {
            table = new long[256][2];
        }
        else if (ByteArrayUtils.areEqual(this.H, H))
        {
            return;
        }

        // H is copied so that later changes to the caller's array don't affect the equality check.
        this.H = null;
        if (H != null)
        {
            this.H = new byte[H.length];
            System.arraycopy(H, 0, this.H, 0, H.length);
        }

        // table[1] holds H as two big-endian longs
        long[] P = table[1];
        for (int n = 0, i = 0; n < P.length; i += 8)
        {
            int r = BigEndian.readInt(H, i);
            P[n++] = (r & 0xFFFFFFFFL) << 32 | (BigEndian.readInt(H, i + 4) & 0xFFFFFFFFL);
        }

        // shift H right by 7 bits and fold the carried-out bits back in
        long[] Pn = table[1];
        long Pn0 = Pn[0], Pn1 = Pn[1];
        long c = Pn1 << 57;
        Pn[0] = (Pn0 >>> 7) ^ c ^ (c >>> 1) ^ (c >>> 2) ^ (c >>> 7);
        Pn[1] = (Pn0 << 57) | (Pn1 >>> 7);

        // even entries double the entry at half the index, odd entries add table[1]
        for (int n = 2; n < 256; n += 2)
        {
            long[] Pi = table[n >> 1];
            long[] Pj = table[n];
            long Pi0 = Pi[0], Pi1 = Pi[1];
            // mask is all ones only when the top bit is set, so the reduction constant is applied
            // just then.
            long mask = Pi0 >> 63;
            Pj[0] = ((Pi0 ^ (0xE100000000000000L & mask)) << 1) | (Pi1 >>> 63);
            Pj[1] = (Pi1 << 1) | -mask;
            // table[0] is never written and stays zero, matching a zero byte.
            long[] Pk = table[n], P1 = table[1], Pl = table[n + 1];
            Pl[0] = Pk[0] ^ P1[0];
            Pl[1] = Pk[1] ^ P1[1];
        }
    }

    @Override
    public final void multiplyH(byte[] z)
    {
        // intermediate product
        long[] P = table[z[15] & 0xFF];
        long z0 = P[0], z1 = P[1];

        // Bytes are consumed from z[14] down to z[0], each step shifting the running product one
        // byte.
        for (int i = 14; i >= 0; i--)
        {
            P = table[z[i] & 0xFF];

            // shift the product right by one byte, reduce and add the next entry
            long c = z1 << 56;
            z1 = ((z1 >>> 8) | (z0 << 56)) ^ P[1];
            z0 = (z0 >>> 8) ^ P[0] ^ c ^ (c >>> 1) ^ (c >>> 2) ^ (c >>> 7);
        }
        BigEndian.writeInt((int) (z0 >>> 32), z, 0);
        BigEndian.writeInt((int) z0, z, 4);
        BigEndian.writeInt((int) (z1 >>> 32), z, 8);
        BigEndian.writeInt((int) z1, z, 12);
    }
}
