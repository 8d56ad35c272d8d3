// Stand-in for the host pay framework's byte writer: big-endian numbers, strings as a byte count
// then UTF-8 bytes.
package com.belsanex.cn.ganga.offline.basic;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class IPW extends ByteArrayOutputStream {
	private void writeN(final long v, final int bytes){
		for( int i = bytes - 1; i >= 0; i-- ){
			write( (int) (v >>> (8 * i)) );
		}
	}

	public void writeI16(final int v){
		writeN( v, 2 );
	}

	public void writeI32(final int v){
		writeN( v, 4 );
	}

	public void writeU32(final long v){
		writeN( v, 4 );
	}

	public void writeI64(final long v){
		writeN( v, 8 );
	}

	public void writeUTF8WithLength(final String s, final int lengthBytes){
		final byte[] b = s.getBytes( StandardCharsets.UTF_8 );
		writeN( b.length, lengthBytes );
		write( b, 0, b.length );
	}

	public void writeI32At(final int v, final int offset){
		for( int i = 0; i < 4; i++ ){
			buf[offset + i] = (byte) (v >>> (24 - 8 * i));
		}
	}

	public int getLength(){
		return count;
	}
}
