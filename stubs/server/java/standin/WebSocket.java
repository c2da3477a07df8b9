// Stand-in server for the app's backend, for local runs and tests: one server-side websocket
// connection (RFC 6455): the upgrade answer, then text frames in and out; pings are answered.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class WebSocket implements Closeable {
    private static final Pattern KEY = Pattern.compile("(?im)^Sec-WebSocket-Key:\\s*(\\S+)");

    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;

    /** A request head (up to the blank line) that asks to upgrade to a websocket. */
    static boolean isUpgrade(String head) {
        return head.matches("(?s)GET /socket/.*") && head.matches("(?is).*\\r\\nUpgrade:\\s*websocket\\s*\\r\\n.*") && KEY.matcher(head).find();
    }

    /** Answers the upgrade request in head; in reads the bytes that follow the head. */
    WebSocket(Socket socket, String head, InputStream in) throws IOException {
        this.socket = socket;
        this.in = new DataInputStream(in);
        this.out = socket.getOutputStream();
        Matcher m = KEY.matcher(head);
        if (!m.find()) throw new IOException("no Sec-WebSocket-Key");
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((m.group(1) + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    /** The next text message; null once the peer closes. */
    String read() throws IOException {
        ByteArrayOutputStream msg = new ByteArrayOutputStream();
        while (true) {
            int b0, b1;
            try {
                b0 = in.readUnsignedByte();
                b1 = in.readUnsignedByte();
            } catch (EOFException e) {
                return null;
            }
            long len = b1 & 0x7F;
            if (len == 126) len = in.readUnsignedShort();
            else if (len == 127) len = in.readLong();
            byte[] mask = new byte[4];
            // A frame without the mask bit is read as it stands, whereas RFC 6455 has the server
            // close the connection on any unmasked client frame.
            if ((b1 & 0x80) != 0) in.readFully(mask);
            byte[] data = new byte[(int) len];
            in.readFully(data);
            for (int i = 0; i < data.length; i++) data[i] ^= mask[i & 3];
            // The three reserved bits of b0 are not checked, whereas RFC 6455 fails the connection
            // when any is set without a negotiated extension.
            int op = b0 & 0x0F;
            if (op == 0x8) {
                frame(0x8, data);
                return null;
            } else if (op == 0x9) {
                frame(0xA, data);
            } else if (op <= 0x2) {
                // Binary frames (opcode 0x2) are joined with text and returned decoded as UTF-8,
                // whereas RFC 6455 gives binary data no text encoding.
                msg.write(data);
                if ((b0 & 0x80) != 0) return msg.toString(StandardCharsets.UTF_8);
            }
        }
    }

    void send(String text) throws IOException { frame(0x1, text.getBytes(StandardCharsets.UTF_8)); }

    private synchronized void frame(int op, byte[] data) throws IOException {
        ByteArrayOutputStream f = new ByteArrayOutputStream(data.length + 10);
        f.write(0x80 | op);
        if (data.length < 126) {
            f.write(data.length);
        } else if (data.length < 65536) {
            f.write(126);
            f.write(data.length >>> 8);
            f.write(data.length);
        } else {
            f.write(127);
            for (int s = 56; s >= 0; s -= 8) f.write((int) ((long) data.length >>> s));
        }
        f.write(data);
        out.write(f.toByteArray());
        out.flush();
    }

    @Override
    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
