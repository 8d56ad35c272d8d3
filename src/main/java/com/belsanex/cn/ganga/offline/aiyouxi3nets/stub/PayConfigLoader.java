/*
 * Loads the pay points once from a classpath resource and caches them in a static field. The
 * resource name is built from ba() and cc() plus a fixed suffix. getConfig reads the whole stream
 * into a buffer, and parseConfig passes it through d(bs, 7) and reads the records in order. A
 * failed load or parse leaves the cache null, so the next call tries again.
 */
package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import com.belsanex.cn.ganga.offline.basic.IPR;
import com.belsanex.cn.ganga.offline.basic.IPW;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

import java.io.InputStream;

public class PayConfigLoader {

	private static PayConfigLoader self;
	
	/**
	 * Lazy singleton with no synchronization.
	 */
	public static PayConfigLoader getInstance(){
		if(self == null){
			self = new PayConfigLoader();
		}	
		return self;
	}
			
	private PayConfigLoader() {
	}
	
	private static PayConfig config;

	public final PayConfig getConfig() {		
		//加载参数信息
		if (config == null) {
			// A missing resource gives a null stream, and the resulting exception is caught below,
			// so getConfig returns null.
			try {
				//读取文件
				final InputStream in = PayConfigLoader.class.getResourceAsStream(SFUtilsInterface.ba() + SFUtilsInterface.cc() + "_aiyouxi_3nets.data");
				final IPW pw = SFUtilsInterface.iw();
				final byte[] buf = new byte[4096];
				while(true) {
					// A read of 0 just loops again, and -1 ends the loop at end of stream.
					final int read = in.read(buf, 0, buf.length);
					if (read<0) {
						break;
					}
					if (read>0) {
						pw.write(buf, 0, read);
					}
				}
				
				//读取数据
				if (!parseConfig(pw.toByteArray())){
					// parseConfig assigns config before it can fail, so this reset stops a
					// half-parsed config from being cached.
					config = null;
				}
			}catch (Throwable e) {
			}
		}
		return config;
	}

	private static boolean parseConfig(final byte[] bs) {
		try {
			config = new PayConfig();

			// 获得数据
			final IPR in = SFUtilsInterface.ir(SFUtilsInterface.d(bs, 7));
			// The first U32 must equal m(), otherwise the whole data is rejected.
			if( (int) in.readU32() != SFUtilsInterface.m() ){
				return false;
			}
			
			// 计点位数据
			final int count = in.readU16();
			// Each record holds count, id, code, an unused U16, alias and message with 2-byte
			// length prefixes, amount and currency.
			for (int i = 0; i < count; i++) {
				PayPoint item = new PayPoint();
				// 计点数量
				item.count = in.readU16();
				// 计点ID
				item.id = in.readU16();
				item.code = in.readI32();
				
				in.readU16();//not use
				// 计费别名
				item.alias = in.readUTF8AsStringWithLength(2);
				// 对话框内容
				item.message = in.readUTF8AsStringWithLength(2);
				item.amount = in.readU16();
				item.currency = in.readI32();
				// 记录下
				config.items.add(item);
			}
			// After the records, the trailing fields are skipped except for the final count.
			in.readUTF8AsStringWithLength(2);//not use
			in.readI8();//not use 
			in.readUTF8AsStringWithLength(2);//not use
			config.count = in.readU16();

			return true;			
		} catch (Throwable e) {
			return false;
		}
	}
}
