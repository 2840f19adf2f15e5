/*
 * Holds three request values for protobuf serialization. Their wire numbers come from
 * @ProtoMember, not from declaration order: randomKeyC is 1, mobileno is 2 and type is 3.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class ExchangeRandomKeyV5ReqArgs extends ProtoEntity {

		/**
		 * The int and long fields start at 0 and can never be null. For these, the builder writes
		 * a value when it is non-zero or when hasValue reports the field number.
		 */
		@ProtoMember(3)
 			private int type;
       	@ProtoMember(1)
 			private String randomKeyC;
       	@ProtoMember(2)
 			private long mobileno;

		public int getType() {
                  return type;
        }

        public void setType(int type) {
                  this.type = type;
        }

        public String getRandomKeyC() {
                  return randomKeyC;
        }

        public void setRandomKeyC(String randomKeyC) {
                  this.randomKeyC = randomKeyC;
        }

        public long getMobileno() {
                  return mobileno;
        }

        public void setMobileno(long mobileno) {
                  this.mobileno = mobileno;
        }
}
