/*
 * Pulls every score start tag out of a reply stream, in document order, into a fresh array, then
 * sets Arrlen to match it. Other tags are passed over, and the rows keep their values as text.
 */
package leaderBoard;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the server's reply, &lt;scores&gt; holding one &lt;score name="" value="" country=""/&gt;
 * a row, into objScore; Arrlen is the number of rows read.
 */
public class XMLParser {

	public static int Arrlen;
	public static Score[] objScore = new Score[0];

	public static class Score {
		private final String name, score, country;

		Score(String name, String score, String country) {
			this.name = name;
			this.score = score;
			this.country = country;
		}

		public String GetName() {
			return name;
		}

		public String GetScore() {
			return score;
		}

		public String GetCountry() {
			return country;
		}
	}

	public static void parse(InputStream in) throws XmlPullParserException,
			IOException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, "UTF-8");
		ArrayList<Score> rows = new ArrayList<Score>();
		// Pull-parser loop: each pass reads one event until END_DOCUMENT; nested or unknown tags
		// are simply skipped.
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser
				.next()) {
			if (event == XmlPullParser.START_TAG
					&& parser.getName().equals("score")) {
				// getAttributeValue gives null for an attribute that is missing, so a row can hold
				// null fields.
				rows.add(new Score(parser.getAttributeValue(null, "name"),
						parser.getAttributeValue(null, "value"), parser
								.getAttributeValue(null, "country")));
			}
		}
		// The shared fields change only after the whole stream has parsed; if parsing throws,
		// objScore and Arrlen keep the values they had before the call.
		objScore = rows.toArray(new Score[0]);
		Arrlen = objScore.length;
	}

}
