/*
 * Holds two lists of group share contents, one for each protobuf share type, both created empty by
 * the constructor. getDgShareContent walks the DG list and calls getFile on entries that have no
 * thumbnail. Both lookup methods return null.
 */
package cn.com.prinofen.logic;

import cn.com.prinofen.protobuf.group.DGShareContent;
import cn.com.prinofen.protobuf.receiver.PGShareContent;

import java.util.ArrayList;
import java.util.List;

public class GroupImageOrderProcess {
	private final List<PGShareContent> pgShareContents;
	private final List<DGShareContent> dgShareContents;

	public GroupImageOrderProcess() {
		pgShareContents = new ArrayList<PGShareContent>();
		dgShareContents = new ArrayList<DGShareContent>();
	}

	public DGShareContent getDgShareContent(final String threadId,
			final DGShareContent input) {
		for (final DGShareContent dgShareContent : dgShareContents) {
			if (dgShareContent.getThumb() == null) {
				dgShareContent.getFile();
			}
		}

		copyProperties(input, null);

		return null;
	}

	public PGShareContent getPgShareContent(final String threadId,
			final PGShareContent input) {
		return null;
	}

	private DGShareContent copyProperties(DGShareContent input,
			DGShareContent from) {
		return from;
	}

	private PGShareContent copyProperties(PGShareContent input,
			PGShareContent from) {
		return from;
	}

}
