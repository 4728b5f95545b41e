/*
 * Builds the edit panel that matches a given action descriptor. getPanel stores the context and
 * the extra services container in static fields. It then looks up the create methods of a nested
 * Creator by name through MultiMethodEx and invokes them with the descriptor. The chosen create
 * method builds the panel and writes it to the static result field, which getPanel returns.
 * Because all of this state is static, each call overwrites the context, data and result left by
 * the previous call.
 */
package msh.app.lib.ui.wizard;

import msh.app.lib.action.desc.AddDisclaimerActionDesc;
import msh.app.lib.action.desc.AttachAddActionDesc;
import msh.app.lib.action.desc.AttachCompressActionDesc;
import msh.app.lib.action.desc.AttachRemoveNameActionDesc;
import msh.app.lib.action.desc.AttachRemoveSizeActionDesc;
import msh.app.lib.action.desc.AttachRemoveTypeActionDesc;
import msh.app.lib.action.desc.AttachSaveActionDesc;
import msh.app.lib.action.desc.AttachStripActionDesc;
import msh.app.lib.action.desc.BlockMessageActionDesc;
import msh.app.lib.action.desc.EnvRecipientAddActionDesc;
import msh.app.lib.action.desc.EnvRecipientRemoveActionDesc;
import msh.app.lib.action.desc.ForwardMessageActionDesc;
import msh.app.lib.action.desc.HeaderAddActionDesc;
import msh.app.lib.action.desc.HeaderModifyActionDesc;
import msh.app.lib.action.desc.HeaderRemoveActionDesc;
import msh.app.lib.action.desc.MoveAllRecipientsToBccActionDesc;
import msh.app.lib.action.desc.NewMessageActionDesc;
import msh.app.lib.action.desc.RunExecActionDesc;
import msh.app.lib.action.desc.SubjectModifyActionDesc;
import msh.app.lib.action.desc.SubjectReplaceActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.templates.TemplatesDescCollection;
import msh.app.lib.ui.IDescPanel;
import msh.app.lib.ui.panel.action.PanelActionAddDisclaimer;
import msh.app.lib.ui.panel.action.PanelActionAttachAdd;
import msh.app.lib.ui.panel.action.PanelActionAttachCompress;
import msh.app.lib.ui.panel.action.PanelActionAttachRemoveName;
import msh.app.lib.ui.panel.action.PanelActionAttachRemoveSize;
import msh.app.lib.ui.panel.action.PanelActionAttachRemoveType;
import msh.app.lib.ui.panel.action.PanelActionAttachSave;
import msh.app.lib.ui.panel.action.PanelActionAttachStrip;
import msh.app.lib.ui.panel.action.PanelActionBlockMessage;
import msh.app.lib.ui.panel.action.PanelActionEnvRecipientAdd;
import msh.app.lib.ui.panel.action.PanelActionEnvRecipientRemove;
import msh.app.lib.ui.panel.action.PanelActionForwardMessage;
import msh.app.lib.ui.panel.action.PanelActionHeaderAdd;
import msh.app.lib.ui.panel.action.PanelActionHeaderModify;
import msh.app.lib.ui.panel.action.PanelActionHeaderRemove;
import msh.app.lib.ui.panel.action.PanelActionMoveAllRecipientsToBcc;
import msh.app.lib.ui.panel.action.PanelActionNewMessage;
import msh.app.lib.ui.panel.action.PanelActionRunExec;
import msh.app.lib.ui.panel.action.PanelActionSubjectModify;
import msh.app.lib.ui.panel.action.PanelActionSubjectReplace;
import msh.lib.base.dispatcher.MultiMethodEx;
import msh.lib.base.iface.IContext;
import msh.lib.base.iface.IServicesContainer;

/**
 * helper class to create action description collection panels
 * 
 */
public class WizardPageActionsFactory {
	// panels creation helper, its create methods are dispatched by name at runtime
	@SuppressWarnings("unused")
	private static class Creator {

		
		/**
		 * Each create overload takes one concrete descriptor type. It builds the matching panel
		 * with the context from the enclosing class and stores it in result instead of returning
		 * it. Adding a new action type needs a new overload here for the dispatch to find.
		 */
		private void create (BlockMessageActionDesc desc) {
			result =  new PanelActionBlockMessage(context, desc);
		}
		
		private void create (AttachRemoveNameActionDesc desc) {
			result =  new PanelActionAttachRemoveName(context, desc);
		}
		
		private void create (AttachRemoveTypeActionDesc desc) {
			result =  new PanelActionAttachRemoveType(context, desc);
		}

		private void create (AttachAddActionDesc desc) {
			result =  new PanelActionAttachAdd(context, desc);
		}

		
		private void create (SubjectModifyActionDesc desc) {
			result =  new PanelActionSubjectModify(context, desc);
		}

		private void create (HeaderRemoveActionDesc desc) {
			result =  new PanelActionHeaderRemove(context, desc);
		}

		private void create (EnvRecipientAddActionDesc desc) {
			result =  new PanelActionEnvRecipientAdd(context, desc);
		}

		private void create (EnvRecipientRemoveActionDesc desc) {
			result =  new PanelActionEnvRecipientRemove(context, desc);
		}

		private void create (HeaderAddActionDesc desc) {
			result =  new PanelActionHeaderAdd(context, desc);
		}
		
		private void create (HeaderModifyActionDesc desc) {
			result =  new PanelActionHeaderModify(context, desc);
		}
		
		private void create (SubjectReplaceActionDesc desc) {
			result =  new PanelActionSubjectReplace(context, desc);
		}
		
		/**
		 * This panel needs the template collection, so the services container passed to getPanel
		 * must not be null here. Otherwise an UnsupportedOperationException is thrown, and
		 * getPanel passes it on.
		 */
		private void create (ForwardMessageActionDesc desc){
			
			if(data == null) {
				throw new UnsupportedOperationException("[INTERNAL ERROR] Provide valid IServicesContainer (additional data)!");
			}
			
			TemplatesDescCollection templateCollection = data.get(TemplatesDescCollection.class);
			result = new PanelActionForwardMessage(context, desc, templateCollection);
		}
		
		private void create (AttachRemoveSizeActionDesc desc) {
			result =  new PanelActionAttachRemoveSize(context, desc);
		}
		
		private void create (AttachCompressActionDesc desc) {
			result =  new PanelActionAttachCompress(context, desc);
		}

		/**
		 * Needs the template collection too. The same null check on data applies as for
		 * forwarding.
		 */
		private void create (AttachStripActionDesc desc) {
			if(data == null) {
				throw new UnsupportedOperationException("[INTERNAL ERROR] Provide valid IServicesContainer (additional data)!");
			}
			
			TemplatesDescCollection templateCollection = data.get(TemplatesDescCollection.class);
			result =  new PanelActionAttachStrip(context, desc, templateCollection);
		}
		
		private void create (AttachSaveActionDesc desc) {
			result =  new PanelActionAttachSave(context, desc);
		}
		
		private void create (RunExecActionDesc desc) {
			result =  new PanelActionRunExec(context, desc);
		}

		/**
		 * Template-based panel; the services container passed to getPanel must be present.
		 */
		private void create (NewMessageActionDesc desc){
			
			if(data == null) {
				throw new UnsupportedOperationException("[INTERNAL ERROR] Provide valid IServicesContainer (additional data)!");
			}
			
			TemplatesDescCollection templateCollection = data.get(TemplatesDescCollection.class);
			result = new PanelActionNewMessage(context, desc, templateCollection);
		}

		private void create (MoveAllRecipientsToBccActionDesc desc){
			result = new PanelActionMoveAllRecipientsToBcc(context, desc);
		}
		
		/**
		 * Disclaimer panel also takes the template collection, so data is required.
		 */
		private void create (AddDisclaimerActionDesc desc){
			if(data == null) {
				throw new UnsupportedOperationException("[INTERNAL ERROR] Provide valid IServicesContainer (additional data)!");
			}
			
			TemplatesDescCollection templateCollection = data.get(TemplatesDescCollection.class);
			result = new PanelActionAddDisclaimer(context, desc, templateCollection);
		}
	}
		
	/**
	 * A single shared Creator instance serves as the target for every dispatch.
	 */
	private static Creator creator = new Creator();
	/**
	 * Output slot written by a create method and read by getPanel after the dispatch. It keeps the
	 * last panel between calls.
	 */
	private static IDescPanel<IActionDesc> result = null;
	/**
	 * Optional services container. Only the four template-based create methods read it, and they
	 * reject null.
	 */
	private static IServicesContainer data = null;
	private static IContext context;

	/**
	 * Other action types ignore data, so callers may pass null for them. Template-based actions
	 * need a container that holds a TemplatesDescCollection.
	 */
	public static IDescPanel<IActionDesc> getPanel(IContext context, IActionDesc desc, IServicesContainer data) throws Exception {

		// These fields must be set before the dispatch, because create methods read them from the
		// enclosing class and take no extra arguments.
		WizardPageActionsFactory.context = context;
		WizardPageActionsFactory.data = data;
		
		// The dispatcher is looked up by the method name create on Creator. invoke then runs a
		// create method with desc, and any exception it raises propagates from getPanel.
		MultiMethodEx mm = MultiMethodEx.getMultiMethod(creator.getClass(), "create");
		mm.invoke(creator, desc);
		
		// Returns the panel the dispatched create method stored in result.
		return result;
	}

}
