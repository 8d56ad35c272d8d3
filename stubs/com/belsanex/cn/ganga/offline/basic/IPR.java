// Stand-in for the host pay framework's byte reader, the counterpart of IPW.
package com.belsanex.cn.ganga.offline.basic;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class IPR {
	private final ByteBuffer in;

	IPR(final byte[] bs){
		in = ByteBuffer.wrap( bs );
	}

	public int readI8(){
		return in.get();
	}

	public int readU16(){
		return in.getShort() & 0xFFFF;
	}

	public int readI32(){
		return in.getInt();
	}

	public long readU32(){
		return in.getInt() & 0xFFFFFFFFL;
	}

	public String readUTF8AsStringWithLength(final int lengthBytes){
		int n = 0;
		for( int i = 0; i < lengthBytes; i++ ){
			n = (n << 8) | (in.get() & 0xFF);
		}
		final byte[] b = new byte[n];
		in.get( b );
		return new String( b, StandardCharsets.UTF_8 );
	}
}
